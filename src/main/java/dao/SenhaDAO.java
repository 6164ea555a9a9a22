/*
 * Maps rows of a password table, each holding a nome and a senha value, to Senha objects and back,
 * using the same prepare, bind, execute, copy and close cycle inherited from GenericDAO. The table
 * name is fixed at construction and concatenated into every query, and each public method opens
 * and then closes the shared connection around one statement. Lookups other than by id match on
 * the nome column only.
 */
package dao;

import dominio.Senha;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * SenhaDAO: DAO para a classe de senhas
 *
 */
public class SenhaDAO extends GenericDAO<Senha, Long> {
   //Strings para montar as queries sql
   private String tabName;          //Nome da tabela do bd para as senhas
   private String QUERY_INSERT;     //Insert
   private String QUERY_UPDATE;     //Update
   private String QUERY_EXCLUI;     //Delete
   private String QUERY_SELECT_BY_EXAMPLE;    //Select com exemplo
   private String QUERY_SELECT_ONE_BY_ID;     //Select de um ID
   private String QUERY_SELECT_ALL;           //Select todos
   private String QUERY_SELECT_MAX_ID;        //Seleciona o maior ID da tabela
   
   /**
    * Needs tabName assigned first; the insert leaves id to the database, and the update binds id
    * last to match its where clause.
    */
   private void _mountQueries(){
	  QUERY_INSERT = "insert into " + tabName + " (nome,senha) values (?, ?)";      
	  QUERY_UPDATE = "update  " + tabName + " set nome=?, senha=? where id=?";      
	  QUERY_EXCLUI = "delete from  " + tabName + "  where id=?";      
	  QUERY_SELECT_BY_EXAMPLE = "select * from  " + tabName + "  where nome=?";      
	  QUERY_SELECT_ONE_BY_ID = "select * from  " + tabName + "  where id=?";      
	  QUERY_SELECT_ALL = "select * from  " + tabName;   
	  QUERY_SELECT_MAX_ID = "select max(id) as maxid from " + tabName;
   }
   
   public SenhaDAO() {
	  tabName = "senhas";
	  _mountQueries();
   }
   
   /**
    * Passes the connection settings up before setting tabName, since super must run first and the
    * queries need tabName.
    */
   public SenhaDAO(String dataBase, String dbName, String user, String passwd, String tabName) {
	  super(dataBase, dbName, user, passwd);
	  this.tabName = tabName;
	  _mountQueries();
   }

   public Senha makePersistent(Senha s) throws DAOException {
	  try {
		 getPreparedStatement(QUERY_INSERT);
		 ps.setString(1, s.getNome());
		 ps.setString(2, s.getSenha());
		 int ok = ps.executeUpdate();
		 // A key is read only when exactly one row was inserted; any other count makes the method
		 // return null instead of the entity, though the statement is still closed.
		 if (ok == 1){
			rs = ps.getGeneratedKeys();
			rs.next();
			s.setId(rs.getLong("id")); 
		 }else
			s = null;
		 closePreparedStatement();
		 return s;

	  }catch (SQLException ex) {
		 throw new DAOException("SQL exception in makePersistent - Senha:" + s, ex);
	  }
   }

   public boolean updatePersistent(Senha s) throws DAOException {
	  try {
		 getPreparedStatement(QUERY_UPDATE);
		 ps.setString(1, s.getNome());
		 ps.setString(2, s.getSenha());
		 ps.setLong(3, s.getId());
		 int ok = ps.executeUpdate();
		 closePreparedStatement();
		 // Returns false when no row has the given id, rather than throwing.
		 if (ok != 0)
			return true;
		 else
			return false;
	  }catch (SQLException ex) {
		 throw new DAOException("SQL exception in updatePersistent - Senha:" + s, ex);
	  }
   }

   public boolean deletePersistent(Senha s) throws DAOException {
	  try {
		 getPreparedStatement(QUERY_EXCLUI);
		 // Only the id is bound; nome and senha are ignored.
		 ps.setLong(1, s.getId());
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

   public Senha findById(Long id) throws DAOException {
	  Senha s = null;
	  try {
		 getPreparedStatement(QUERY_SELECT_ONE_BY_ID);
		 ps.setLong(1, id);
		 rs = ps.executeQuery();
		 int count = 0;
		 // The last matching row wins; with no row, s stays null and null is returned.
		 while (rs.next()) {
			count++;
			s = new Senha();
			s.setId(rs.getLong("id"));
			s.setNome(rs.getString("nome"));
			s.setSenha(rs.getString("senha"));
		 }
		 assert (count==1);
		 rs.close();
		 closePreparedStatement();
		 return s;
	  }catch (SQLException ex) {
		 throw new DAOException("SQL exception in findById - Senha:" + s, ex);
	  }
   }

   public List<Senha> findByExample(Senha sExample) throws DAOException {
	  try {
		 getPreparedStatement(QUERY_SELECT_BY_EXAMPLE);
		 // A null nome binds SQL NULL, which never equals anything, so the result is empty.
		 ps.setString(1, sExample.getNome());
		 ArrayList<Senha> senhas=new ArrayList<Senha>();
		 rs = ps.executeQuery();
		 while (rs.next()) {
			Senha s = new Senha();
			s.setId(rs.getLong("id"));
			s.setNome(rs.getString("nome"));
			s.setSenha(rs.getString("senha"));
			senhas.add(s);
		 }
		 rs.close();
		 closePreparedStatement();
		 return senhas;
	  }catch (SQLException ex) {
		 throw new DAOException("SQL exception in findByExample - Senha:" + sExample, ex);
	  }
   }

   public List<Senha> findAll() throws DAOException {
	  try {
		 getPreparedStatement(QUERY_SELECT_ALL);
		 rs = ps.executeQuery();
		 ArrayList<Senha> senhas = new ArrayList<Senha>();
		 while (rs.next()) {
			// Each row gets a fresh Senha, so the list holds distinct objects.
			Senha s = new Senha();
			s.setId(rs.getLong("id"));
			s.setNome(rs.getString("nome"));
			s.setSenha(rs.getString("senha"));
			senhas.add(s);
		 }
		 rs.close();
		 closePreparedStatement();
		 return senhas;
	  } catch (SQLException ex) {
		 throw new DAOException("SQL exception in findAll", ex);
	  }
   }

   private Long findMaxId() throws DAOException {
	  try {
		 getPreparedStatement(QUERY_SELECT_MAX_ID);
		 rs = ps.executeQuery();
		 // An empty table yields SQL NULL for max, which getLong reads as 0.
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
