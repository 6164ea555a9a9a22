/*
 * Integration tests that drive FuncionarioDAO against a local PostgreSQL database. The first runs
 * one record through insert, read, update, search by example, list and delete, checking each
 * step's result; the second checks that the id reported for an inserted record belongs to that
 * record even when another client has written a higher id.
 */
package dao;

import static org.junit.jupiter.api.Assertions.*;

import dominio.Funcionario;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.List;

import org.junit.jupiter.api.Test;

class FuncionarioDAOTest {

	@Test
	void incluiAlteraBuscaListaExclui() throws DAOException {
		FuncionarioDAO dao = new FuncionarioDAO();
		Funcionario f = new Funcionario();
		// A unique name lets findByExample below match exactly one row.
		f.setNome("teste-" + System.nanoTime());
		f.setFuncao("analista");
		f.setEndereco("Rua A, 1");
		f.setTelefone("2222-0000");
		f = dao.makePersistent(f);
		Long id = f.getId();
		Funcionario lido = dao.findById(id);
		assertEquals("analista Rua A, 1 2222-0000", lido.getFuncao() + " " + lido.getEndereco() + " " + lido.getTelefone());

		f.setFuncao("gerente");
		assertTrue(dao.updatePersistent(f));
		List<Funcionario> porNome = dao.findByExample(f);
		assertEquals(1, porNome.size());
		assertEquals(id, porNome.get(0).getId());
		assertEquals("gerente", porNome.get(0).getFuncao());
		assertTrue(dao.findAll().stream().anyMatch(x -> x.getId().equals(id)));

		assertTrue(dao.deletePersistent(f));
		assertNull(dao.findById(id));
		assertFalse(dao.updatePersistent(f));
	}

	@Test
	void idDoRegistroIncluidoNaoVemDoMaiorIdDaTabela() throws Exception {
		//Um registro gravado por outro cliente, com id acima da sequencia
		String nome = "teste-" + System.nanoTime();
		try (Connection outro = DriverManager.getConnection("jdbc:postgresql:postgres", "postgres", "postgres")) {
			// Writes a row whose id sits 1000 above the current maximum, or 1000 on an empty
			// table.
			PreparedStatement ps = outro.prepareStatement("insert into funcionarios (id, nome) select coalesce(max(id), 0) + 1000, ? from funcionarios");
			ps.setString(1, "outro-" + nome);
			ps.execute();
			FuncionarioDAO dao = new FuncionarioDAO();
			Funcionario f = new Funcionario();
			f.setNome(nome);
			f = dao.makePersistent(f);
			ps = outro.prepareStatement("delete from funcionarios where nome = ?");
			ps.setString(1, "outro-" + nome);
			ps.execute();
			// Reading by the returned id must give back this record's own name, not the other
			// client's row.
			assertEquals(nome, dao.findById(f.getId()).getNome());
			dao.deletePersistent(f);
		}
	}
}
