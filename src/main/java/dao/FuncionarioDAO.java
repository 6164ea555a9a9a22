/*
 * Maps rows of an employee table to Funcionario objects and back, with the table name fixed at
 * construction and concatenated into every SQL string. Every public method follows the cycle
 * inherited from GenericDAO: prepare a statement (opening the shared connection if needed), bind
 * parameters, execute, copy results into objects, then close the statement and the connection.
 * Results are copied out before that close, so the returned objects stay usable after the
 * connection is gone.
 */
package dao;

import dominio.Funcionario;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * FuncionarioDAO: DAO para a classe Funcionario
 *
 */
public class FuncionarioDAO extends GenericDAO<Funcionario, Long> {

   //Strings para montar as queries sql
   private String tabName;          //Nome da tabela do bd para os funcionarios
   private String QUERY_INSERT;     //Insert
   private String QUERY_UPDATE;     //Update
   private String QUERY_EXCLUI;     //Delete
   private String QUERY_SELECT_BY_EXAMPLE;    //Select com exemplo
   private String QUERY_SELECT_ONE_BY_ID;     //Select de um ID
   private String QUERY_SELECT_ALL;           //Select todos
   private String QUERY_SELECT_MAX_ID;        //Seleciona o maior ID da tabela
   
   /**
    * Builds every SQL string from tabName, so tabName must already be assigned; each constructor
    * calls this last. The insert leaves out id, so the database must assign it.
    */
   private void _mountQueries(){
	  QUERY_INSERT = "insert into " + tabName + " (nome, funcao, endereco, telefone) values (?, ?, ?, ?)";      
	  QUERY_UPDATE = "update  " + tabName + " set nome=?, funcao=?, endereco=?, telefone=? where id=?";      
	  QUERY_EXCLUI = "delete from  " + tabName + "  where id=?";      
	  QUERY_SELECT_BY_EXAMPLE = "select * from  " + tabName + "  where nome=?";      
	  QUERY_SELECT_ONE_BY_ID = "select * from  " + tabName + "  where id=?";      
	  QUERY_SELECT_ALL = "select * from  " + tabName;   
	  QUERY_SELECT_MAX_ID = "select max(id) as maxid from " + tabName;
   }
   
   /**
    * Runs GenericDAO's no-argument constructor, so the default connection settings apply.
    */
   public FuncionarioDAO() {
	  tabName = "funcionarios";
	  _mountQueries();
   }
   
   public FuncionarioDAO(String dataBase, String dbName, String user, String passwd, String tabName) {
	  super(dataBase, dbName, user, passwd);
	  this.tabName = tabName;
	  _mountQueries();
   }

   public Funcionario makePersistent(Funcionario f) throws DAOException {
	  try {
		 // The generated-key row is read through rs before closePreparedStatement, since closing
		 // the statement also closes that result set; the key row must carry a column named id.
		 // The same object f is filled in and returned.
		 getPreparedStatement(QUERY_INSERT);
		 ps.setString(1, f.getNome());
		 ps.setString(2, f.getFuncao());
		 ps.setString(3, f.getEndereco());
		 ps.setString(4, f.getTelefone());
		 ps.executeUpdate();
		 rs = ps.getGeneratedKeys();
		 rs.next();
		 f.setId(rs.getLong("id")); 
		 closePreparedStatement();
		 return f;
	  }catch (SQLException ex) {
		 throw new DAOException("SQL exception in makePersistent - Func:" + f, ex);
	  }
   }

   public boolean updatePersistent(Funcionario f) throws DAOException {
	  try {
		 getPreparedStatement(QUERY_UPDATE);
		 ps.setString(1, f.getNome());
		 ps.setString(2, f.getFuncao());
		 ps.setString(3, f.getEndereco());
		 ps.setString(4, f.getTelefone());
		 ps.setLong(5, f.getId());
		 // ok is the number of rows changed: an id with no matching row gives 0 and so false,
		 // without an exception.
		 int ok = ps.executeUpdate();
		 closePreparedStatement();
		 if (ok != 0)
			return true;
		 else
			return false;
	  }catch (SQLException ex) {
		 throw new DAOException("SQL exception in updatePersistent - Func:" + f, ex);
	  }
   }

   public boolean deletePersistent(Funcionario f) throws DAOException {
	  try {
		 getPreparedStatement(QUERY_EXCLUI);
		 // Only the id of f is used; its other fields are ignored.
		 ps.setLong(1, f.getId());
		 int ok = ps.executeUpdate();
		 closePreparedStatement();
		 if (ok != 0)
			return true;
		 else
			return false;
	  }catch (SQLException ex) {
		 throw new DAOException(ex.toString());
	  }
   }

   public Funcionario findById(Long id) throws DAOException {
	  Funcionario f = null;
	  try {
		 getPreparedStatement(QUERY_SELECT_ONE_BY_ID);
		 // A null id fails here with NullPointerException when unboxed, outside the SQLException
		 // handler.
		 ps.setLong(1, id);
		 rs = ps.executeQuery();
		 int count = 0;
		 // If several rows match, the loop keeps the last; with none, f stays null and null is
		 // returned. The assert below is checked only when assertions are enabled.
		 while (rs.next()) {
			count++;
			f = new Funcionario();
			f.setId(rs.getLong("id"));
			f.setNome(rs.getString("nome"));
			f.setFuncao(rs.getString("funcao"));
			f.setEndereco(rs.getString("endereco"));
			f.setTelefone(rs.getString("telefone"));
		 }
		 assert (count==1);
		 rs.close();
		 closePreparedStatement();
		 return f;
	  }catch (SQLException ex) {
		 throw new DAOException("SQL exception in findById - Func:" + f, ex);
	  }
   }

   public List<Funcionario> findByExample(Funcionario fExample) throws DAOException {
	  try {
		 getPreparedStatement(QUERY_SELECT_BY_EXAMPLE);
		 // Only the name is compared; other fields of fExample are ignored. A null name binds SQL
		 // NULL, which equality never matches, so the list comes back empty.
		 ps.setString(1, fExample.getNome());
		 ArrayList<Funcionario> funcionarios=new ArrayList<Funcionario>();
		 rs = ps.executeQuery();
		 while (rs.next()) {
			Funcionario f = new Funcionario();
			f.setId(rs.getLong("id"));
			f.setNome(rs.getString("nome"));
			f.setFuncao(rs.getString("funcao"));
			f.setEndereco(rs.getString("endereco"));
			f.setTelefone(rs.getString("telefone"));
			funcionarios.add(f);
		 }
		 rs.close();
		 closePreparedStatement();
		 return funcionarios;
	  }catch (SQLException ex) {
		 throw new DAOException("SQL exception in findByExample - Func:" + fExample, ex);
	  }
   }

   public List<Funcionario> findAll() throws DAOException {
	  try {
		 getPreparedStatement(QUERY_SELECT_ALL);
		 rs = ps.executeQuery();
		 ArrayList<Funcionario> funcionarios=new ArrayList<Funcionario>();
		 while (rs.next()) {
			Funcionario f = new Funcionario();
			f.setId(rs.getLong("id"));
			f.setNome(rs.getString("nome"));
			f.setFuncao(rs.getString("funcao"));
			f.setEndereco(rs.getString("endereco"));
			f.setTelefone(rs.getString("telefone"));
			funcionarios.add(f);
		 }
		 rs.close();
		 closePreparedStatement();
		 return funcionarios;
	  } catch (SQLException ex) {
		 throw new DAOException("SQL exception in findAll", ex);
	  }
   }

   private Long findMaxId() throws DAOException {
	  try {
		 getPreparedStatement(QUERY_SELECT_MAX_ID);
		 rs = ps.executeQuery();
		 // max over an empty table yields SQL NULL, which getLong reads as 0, so an empty table
		 // gives 0.
		 rs.next();
		 Long maxId = rs.getLong("maxid");
		 rs.close();
		 closePreparedStatement();
		 return maxId;
	  } catch (SQLException ex) {
		 throw new DAOException("SQL exception in findId", ex);
	  }
   }

}
