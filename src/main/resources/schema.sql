-- Tabelas usadas por SenhaDAO e FuncionarioDAO
create table if not exists senhas (
	id serial primary key,
	nome varchar(255),
	senha varchar(255)
);

create table if not exists funcionarios (
	id serial primary key,
	nome varchar(255),
	funcao varchar(255),
	endereco varchar(255),
	telefone varchar(255)
);
