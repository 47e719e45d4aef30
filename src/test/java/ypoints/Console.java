package ypoints;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

// The stand-in server, started in a test's folder with the packaged plug-in; its output has no colour codes
class Console {
	
	/**
	 * The directory the tests run in; the packaged jars and the shipped config.yml are found under
	 * it.
	 */
	static final Path ROOT = Paths.get("").toAbsolutePath();
	private final Process process;
	private final Writer in;
	private final Thread reader;
	/**
	 * A StringBuffer, because the reader thread appends while the test thread reads.
	 */
	private final StringBuffer out = new StringBuffer();
	
	// config.yml as shipped, with the Updater off, then each pair of (text, replacement)
	Console(Path dir, String... edits) throws Exception {
		Files.createDirectories(dir.resolve("plugins"));
		Files.copy(ROOT.resolve("target/yPoints.jar"), dir.resolve("plugins/yPoints.jar"), StandardCopyOption.REPLACE_EXISTING);
		// Written before the server starts, so its first enable already reads the edited settings.
		config(dir, edits);
		// Errors share the one stream, so stack traces land in what the tests search.
		process = new ProcessBuilder("java", "-jar", ROOT.resolve("stubs/target/stubs-1.12-server.jar").toString())
				.directory(dir.toFile()).redirectErrorStream(true).start();
		in = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
		reader = new Thread(() -> {
			try(Reader from = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
				char[] buffer = new char[8192];
				// read gives -1 once the server exits, which ends the thread.
				for(int n; (n = from.read(buffer)) > 0;) out.append(buffer, 0, n);
			}catch(Exception e) {
			}
		});
		reader.start();
		// Blocks until the Updater line is printed, whether the check is off or fails.
		await("The Updater is disabled.", "Unable to check plug-in.");
	}
	
	static void config(Path dir, String... edits) throws Exception {
		// The Updater is off unless a test turns it back on, so no other test needs the network.
		String config = new String(Files.readAllBytes(ROOT.resolve("src/main/resources/config.yml")), StandardCharsets.UTF_8).replace("Updater: true", "Updater: false");
		// Edits come in (text, replacement) pairs, and an odd count throws. Each edit replaces
		// every occurrence; a text that is not found changes nothing, silently.
		for(int i = 0; i < edits.length; i += 2) config = config.replace(edits[i], edits[i + 1]);
		Files.createDirectories(dir.resolve("plugins/yPoints"));
		Files.write(dir.resolve("plugins/yPoints/config.yml"), config.getBytes(StandardCharsets.UTF_8));
	}
	
	Console send(String... lines) throws Exception {
		for(String line : lines) in.write(line + "\n");
		in.flush();
		return this;
	}
	
	// Waits until the output holds one of the texts (what the lines sent so far have done)
	String await(String... texts) throws Exception {
		// 300 checks 100 ms apart: about 30 seconds before the test fails.
		for(int i = 0; i < 300; i++, Thread.sleep(100)) {
			for(String text : texts) if(text().contains(text)) return text();
		}
		// fail always throws; the return only satisfies the compiler.
		return fail("No " + String.join(" or ", texts) + " in:\n" + text());
	}
	
	// Ends the input, so the server stops, and gives all it printed
	String stop() throws Exception {
		// Closing stdin ends the server's read loop, which disables the plug-ins and exits.
		in.close();
		process.waitFor();
		reader.join();
		return text();
	}
	
	private String text() {
		// Drops each § and the character after it, so tests match plain text.
		return out.toString().replaceAll("§.", "");
	}
	
	static String run(Path dir, String... lines) throws Exception {
		return new Console(dir).send(lines).stop();
	}

}
