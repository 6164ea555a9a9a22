/*
 * Integration tests for SenhaDAO on a local PostgreSQL database: a full insert, read, update,
 * search, list and delete cycle, a check that connection or table errors surface as DAOException,
 * and a check that an inserted record's id is its own even when another client wrote a higher id.
 */
package dao;

import static org.junit.jupiter.api.Assertions.*;

import dominio.Senha;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.List;

import org.junit.jupiter.api.Test;

class SenhaDAOTest {

	@Test
	void incluiAlteraBuscaListaExclui() throws DAOException {
		SenhaDAO dao = new SenhaDAO();
		Senha s = new Senha();
		s.setNome("teste-" + System.nanoTime());
		s.setSenha("abc");
		s = dao.makePersistent(s);
		Long id = s.getId();
		assertEquals("abc", dao.findById(id).getSenha());

		s.setSenha("xyz");
		assertTrue(dao.updatePersistent(s));
		List<Senha> porNome = dao.findByExample(s);
		assertEquals(1, porNome.size());
		assertEquals(id, porNome.get(0).getId());
		assertEquals("xyz", porNome.get(0).getSenha());
		assertTrue(dao.findAll().stream().anyMatch(x -> x.getId().equals(id)));

		assertTrue(dao.deletePersistent(s));
		assertNull(dao.findById(id));
		assertFalse(dao.updatePersistent(s));
		// Both update and delete of a row that no longer exists return false.
		assertFalse(dao.deletePersistent(s));
	}

	@Test
	void erroDeSqlViraDAOException() throws DAOException {
		// Points at a database name that does not exist, so the first query cannot connect.
		SenhaDAO semBanco = new SenhaDAO("postgresql", "banco_inexistente", "postgres", "postgres", "senhas");
		semBanco.closeConnection();   //a conexao e compartilhada: a proxima usa os dados deste DAO
		assertThrows(DAOException.class, semBanco::findAll);

		// Connects normally but names a missing table, so the query itself fails.
		SenhaDAO semTabela = new SenhaDAO("postgresql", "postgres", "postgres", "postgres", "tabela_inexistente");
		assertThrows(DAOException.class, semTabela::findAll);
	}

	@Test
	void idDoRegistroIncluidoNaoVemDoMaiorIdDaTabela() throws Exception {
		//Um registro gravado por outro cliente, com id acima da sequencia
		String nome = "teste-" + System.nanoTime();
		try (Connection outro = DriverManager.getConnection("jdbc:postgresql:postgres", "postgres", "postgres")) {
			PreparedStatement ps = outro.prepareStatement("insert into senhas (id, nome, senha) select coalesce(max(id), 0) + 1000, ?, 'x' from senhas");
			ps.setString(1, "outro-" + nome);
			ps.execute();
			SenhaDAO dao = new SenhaDAO();
			Senha s = new Senha();
			s.setNome(nome);
			s.setSenha("abc");
			s = dao.makePersistent(s);
			ps = outro.prepareStatement("delete from senhas where nome = ?");
			ps.setString(1, "outro-" + nome);
			ps.execute();
			// The id from makePersistent must still find this record after the other client's row
			// is deleted.
			assertEquals(nome, dao.findById(s.getId()).getNome());
			dao.deletePersistent(s);
		}
	}
}
