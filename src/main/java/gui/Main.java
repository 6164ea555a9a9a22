/*
 * Runs a fixed sequence of operations on stored name/password records through one shared SenhaDAO
 * built from static connection settings. main stores two records, lists them all, looks one up by
 * id, searches by example with the first stored record, deletes the second, then lists again. Most
 * helpers work through the static senha field: incluirSenha persists it and replaces it with the
 * DAO's result. The id lookup also overwrites that field. Every helper catches DAOException and
 * prints its stack trace, so a failed step does not stop later ones.
 */
package gui;

import dao.DAOException;

import dao.SenhaDAO;

import dominio.Senha;

import java.util.List;

public class Main {

	private static String dataBase = "postgresql";
	private static String dbName = "postgres";
	private static String user = "postgres";
	private static String passwd = "postgres";
	private static String tabName = "senhas";
	
	private static SenhaDAO sDao = new SenhaDAO(dataBase, dbName, user, passwd, tabName);
	private static Senha senha = new Senha();
	
	public static void main(String[] args) {
		
		senha.setNome("Daniel");
		senha.setSenha("789");
		incluirSenha();
		// The copy is taken before the next setNome call reuses senha, so it keeps what the DAO
		// returned for the first record.
		Senha senhaInclu1 = new Senha(senha);
	
		senha.setNome("Joao");
		senha.setSenha("1234");
		incluirSenha();
		Senha senhaInclu2 = new Senha(senha);
		
		listarSenhas();
		// Runs after both copies because it replaces senha.
		pesquisarSenha(20L);
		pesquisarSenha(senhaInclu1);
		excluirSenha(senhaInclu2);
		
		listarSenhas();
		
	}
	
	public static void incluirSenha() {
		try {
			senha = sDao.makePersistent(senha);
			System.out.println("==> Registro incluido:" + senha);
		} catch (DAOException ex) { ex.printStackTrace(); }
		
	}
		
	public static void listarSenhas() {
		try {
			List<Senha> arrSenha = sDao.findAll();
			System.out.println("-- Senhas --");
			for(Senha s : arrSenha) {System.out.println("registro: " + s);}
		} catch (DAOException ex) { ex.printStackTrace(); }
		
	}
	
	public static void excluirSenha(Senha s) {
		
		try {
			// A false result from deletePersistent prints nothing.
			if (sDao.deletePersistent(s))
				System.out.println("==> Registro excluído: " + s);
		} catch (DAOException ex) { ex.printStackTrace(); }
			
	}
	
	public static void pesquisarSenha(Long id) {
		
		try {
			senha = sDao.findById(id);
			if(senha != null) {
				System.out.println("Senha Localizada:" + senha);
			}
			else {
				System.out.println("Senha nao localizada:" + id);
			}
		} catch (DAOException ex) {ex.printStackTrace();}
		
	}
	
	/**
	 * The parameter shadows the static senha field, so this search leaves that field unchanged.
	 */
	public static void pesquisarSenha(Senha senha) {
		
		try {
			List<Senha> arrSenha = sDao.findByExample(senha);
			System.out.println("-- Senhas Localizadas --");
			for(Senha s : arrSenha) {System.out.println("registro: " + s);}
		} catch (DAOException ex) { ex.printStackTrace(); }
		
	}
	
	
}
