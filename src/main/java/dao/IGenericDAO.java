/*
 * Declares the generic contract every DAO meets: explicit statement handling, plus lookup by an ID
 * type, by example and in full, and insert, update and delete of entities of type T.
 */
package dao;

import java.io.Serializable;
import java.util.List;

/** 
 *  IGenericDAO: interface base para uso da tecnica DAO.
 *		Repare que ele eh java generico!
 *
 */
public interface IGenericDAO<T, ID extends Serializable> {
   //e aqui as assinaturas das funcoes genericas
   public void getPreparedStatement(String query) throws DAOException;
   public void closePreparedStatement() throws DAOException;
   public T findById(ID id) throws DAOException;
   public List<T> findAll() throws DAOException;
   public List<T> findByExample(T exampleInstance) throws DAOException;
   public T makePersistent(T entity) throws DAOException;
   public boolean deletePersistent(T entity) throws DAOException;
   public boolean updatePersistent(T entity) throws DAOException;
}
