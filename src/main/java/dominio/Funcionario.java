/*
 * Mutable bean for one employee row: the DAO reads and fills its five fields through the getters
 * and setters, and id is a boxed Long, so it is null until set.
 */
package dominio;

/**
 * Funcionario: registro de um funcionario (tabela funcionarios)
 *
 */
public class Funcionario {

	private Long id;
	private String nome;
	private String funcao;
	private String endereco;
	private String telefone;

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public String getNome() { return nome; }
	public void setNome(String nome) { this.nome = nome; }
	public String getFuncao() { return funcao; }
	public void setFuncao(String funcao) { this.funcao = funcao; }
	public String getEndereco() { return endereco; }
	public void setEndereco(String endereco) { this.endereco = endereco; }
	public String getTelefone() { return telefone; }
	public void setTelefone(String telefone) { this.telefone = telefone; }

	/**
	 * Concatenation prints unset fields as the text null, for example id=null before persistence.
	 */
	public String toString() {
		return "Funcionario [id=" + id + ", nome=" + nome + ", funcao=" + funcao
				+ ", endereco=" + endereco + ", telefone=" + telefone + "]";
	}
}
