/*
 * Supplies the connection and statement handling that the concrete DAOs build on: one static
 * Connection shared by every instance, opened lazily on the first prepare and closed again after
 * each statement, plus the ps and rs fields the subclasses fill and read. Callers must call
 * getPreparedStatement, use ps, then call closePreparedStatement.
 */
package dao;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/** 
 *  GenericDAO: super classe abstrata para os DAOs 
 *
 */
public abstract class GenericDAO<T, ID extends Serializable> implements IGenericDAO<T, ID> {

   protected static Connection con = null;   //A conexao compartilhada por todos os objetos herdados...
   
   protected PreparedStatement ps;           //O prepared statement esta implementado aqui
   protected ResultSet rs;                   //Resultado de um select ...

   private String dataBase, dbName, user, passwd;   //Dados da conexao

   public GenericDAO() {
	  // With these defaults the URL built in getConnection is jdbc:postgresql:postgres.
	  this("postgresql", "postgres", "postgres", "postgres");
   }

   public GenericDAO(String dataBase, String dbName, String user, String passwd) {
	  this.dataBase = dataBase;
	  this.dbName = dbName;
	  this.user = user;
	  this.passwd = passwd;
   }
 
   private void getConnection() throws DAOException{
	  //Nao deixa criar multiplas conexoes!
	  if (con != null) return;
	  try {
		 Class.forName ("org.postgresql.Driver");
		 // Since con is static, the settings of whichever instance opens it apply to every DAO
		 // until it is closed.
		 String url="jdbc:" + dataBase + ":" + dbName;
		 con = DriverManager.getConnection(url, user, passwd);
	  }
	  catch(ClassNotFoundException ex) {
		 throw new DAOException("SQL exception in getConnection", ex);
	  }
	  catch(SQLException ex) {
		 throw new DAOException("SQL exception in getConnection", ex);
	  }
   }
   
   public void closeConnection() throws DAOException{
	  try {
		 if (con != null) con.close();
		 con = null;
	  }catch (SQLException ex) {
		 throw new DAOException("SQL exception in closeConnection", ex);
	  }
   }

   public void getPreparedStatement(String query) throws DAOException{
	  //Somente habre a conexao se precisar. Isto e, quando
	  // precisar fazer uma query.
	  try {
		 getConnection();
		 // Every statement asks for generated keys so that an insert can read its new id through
		 // getGeneratedKeys.
		 ps = con.prepareStatement(query, Statement.RETURN_GENERATED_KEYS);
	  }catch (SQLException ex) {
		 throw new DAOException("SQL exception in getPreparedStatement", ex);
	  }
   }

   public void closePreparedStatement() throws DAOException{
	  //Da um close ao prepared statement
	  try {
		 ps.close();
		 // Closing the connection here means the next getPreparedStatement opens a new one.
		 closeConnection();
	  }catch (SQLException ex) {
		 throw new DAOException("SQL exception in closePreparedStatement", ex);
	  }
   }
}
