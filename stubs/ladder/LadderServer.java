/*
 * Stand-in for the ladder server, which can't be had here. A program of its own, outside the app's
 * build: java stubs/ladder/LadderServer.java <subscriptions file> [port, 80 by default]
 * It serves GET /afsserver/subscriber/getladder: it reads the subscriptions file (one team name a
 * line), counts the subscriptions per team and answers [{"TeamName": ..., "Count": n}, ...],
 * highest count first.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LadderServer {

	public static void main(String[] args) throws IOException {
		Path subscriptions = Path.of(args[0]);
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/afsserver/subscriber/getladder", exchange -> answer(exchange, subscriptions));
		server.start();
		System.out.println("Ladder server on port " + port + ", counting " + subscriptions);
	}

	static void answer(HttpExchange exchange, Path subscriptions) throws IOException {
		byte[] body = ladder(Files.readAllLines(subscriptions, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Counts the lines per team name; the teams come highest count first, ties in file order. */
	static String ladder(List<String> lines) {
		Map<String, Integer> counts = new LinkedHashMap<>();
		for (String line : lines) {
			String team = line.trim();
			if (!team.isEmpty()) {
				counts.merge(team, 1, Integer::sum);
			}
		}
		List<Map.Entry<String, Integer>> ladder = new ArrayList<>(counts.entrySet());
		ladder.sort((a, b) -> b.getValue() - a.getValue());
		StringBuilder json = new StringBuilder("[");
		for (Map.Entry<String, Integer> team : ladder) {
			if (json.length() > 1) {
				json.append(',');
			}
			String name = team.getKey().replace("\\", "\\\\").replace("\"", "\\\"");
			json.append("{\"TeamName\":\"").append(name).append("\",\"Count\":").append(team.getValue()).append('}');
		}
		return json.append(']').toString();
	}
}
