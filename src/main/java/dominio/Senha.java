/*
 * Mutable bean for one row of the senhas table, with a copy constructor and a toString whose exact
 * format MainTest parses.
 */
package dominio;

/**
 * Senha: registro de uma senha (tabela senhas)
 *
 */
public class Senha {

	private Long id;
	private String nome;
	private String senha;

	public Senha() {
	}

	/**
	 * Copies all three fields; a null argument throws NullPointerException.
	 */
	public Senha(Senha s) {
		id = s.id;
		nome = s.nome;
		senha = s.senha;
	}

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public String getNome() { return nome; }
	public void setNome(String nome) { this.nome = nome; }
	public String getSenha() { return senha; }
	public void setSenha(String senha) { this.senha = senha; }

	public String toString() {
		return "Senha [id=" + id + ", nome=" + nome + ", senha=" + senha + "]";
	}
}
