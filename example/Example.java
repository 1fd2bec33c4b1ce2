/*
 * Saves command-line key=value pairs to the properties file named by the first argument, reads
 * them back through a new FileProperties, prints them and logs the result.
 */
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.meldevo.util.file.FileLog;
import com.meldevo.util.file.FileProperties;

public class Example {
	// Usage: java -cp target/classes example/Example.java <file> key=value ...
	public static void main(String[] args) {
		Map<String,String> pairs = new LinkedHashMap<>();
		for (int i = 1; i < args.length; i++) {
			// Splits at the first '=' only, so a=b=c stores b=c under a, and a bare flag gets an
			// empty value.
			String[] pair = args[i].split("=", 2);
			pairs.put(pair[0], pair.length > 1 ? pair[1] : "");
		}
		new FileProperties(args[0]).writeProperties(pairs);

		FileProperties settings = new FileProperties(args[0]);
		List<String> keys = new ArrayList<>(pairs.keySet());
		Map<String,String> read = settings.getProperties(keys);
		System.out.println("read: " + read);
		if (!keys.isEmpty())
			System.out.println(keys.get(0) + " = " + settings.getProperties(keys.get(0)));
		new FileLog("example", null).getLogger().info("example read " + read);
	}
}
