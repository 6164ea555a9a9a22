/*
 * Runs both program entry points with System.out captured and checks the printed trace: two
 * inclusions, a listing, a lookup, a search, a deletion and a final listing.
 */
package senhas;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * Roda os dois programas (senhas.Main e gui.Main) e confere o que imprimem.
 */
class MainTest {

	@Test
	void senhasMain() {
		verificar(rodar(() -> Main.main(new String[0])));
	}

	@Test
	void guiMain() {
		verificar(rodar(() -> gui.Main.main(new String[0])));
	}

	private static String rodar(Runnable main) {
		PrintStream antes = System.out;
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		// UTF-8 on both ends keeps the accented deletion message intact.
		System.setOut(new PrintStream(saida, true, StandardCharsets.UTF_8));
		try {
			main.run();
		} finally {
			// Restoring in finally keeps later tests printing to the console even if main throws.
			System.setOut(antes);
		}
		return saida.toString(StandardCharsets.UTF_8);
	}

	private static void verificar(String saida) {
		// Captures id, name and numeric password of each inclusion; the first match must be
		// Daniel, the second Joao.
		Matcher m = Pattern.compile("==> Registro incluido:Senha \\[id=(\\d+), nome=(\\w+), senha=(\\d+)]").matcher(saida);
		assertTrue(m.find(), saida);
		assertEquals("Daniel 789", m.group(2) + " " + m.group(3));
		String daniel = "Senha [id=" + m.group(1) + ", nome=Daniel, senha=789]";
		assertTrue(m.find(), saida);
		assertEquals("Joao 1234", m.group(2) + " " + m.group(3));
		String joao = "Senha [id=" + m.group(1) + ", nome=Joao, senha=1234]";

		String lista = saida.substring(saida.indexOf("-- Senhas --"));
		assertTrue(lista.contains("registro: " + daniel) && lista.contains("registro: " + joao), saida);
		// The lookup of id 20 passes whether or not that record exists.
		assertTrue(saida.contains("Senha Localizada:Senha [id=20,") || saida.contains("Senha nao localizada:20"), saida);
		assertTrue(saida.substring(saida.indexOf("-- Senhas Localizadas --")).contains("registro: " + daniel), saida);
		assertTrue(saida.contains("==> Registro excluído: " + joao), saida);
		// lastIndexOf isolates the listing after the deletion, where Joao must be absent.
		String ultima = saida.substring(saida.lastIndexOf("-- Senhas --"));
		assertTrue(ultima.contains("registro: " + daniel) && !ultima.contains(joao), saida);
	}
}
