/*
 * Checked exception the DAOs raise on database failures, optionally wrapping the underlying cause.
 */
package dao;

/** 
 *  DAOException: erro de acesso ao banco, lancado pelos DAOs
 *
 */
public class DAOException extends Exception {

   public DAOException(String message) {
	  super(message);
   }

   public DAOException(String message, Throwable cause) {
	  super(message, cause);
   }
}
