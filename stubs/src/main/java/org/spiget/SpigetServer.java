// Stand-in for the Spiget web API, which no machine here reaches: serves on localhost the
// versions it is given, oldest first, as GET /v2/resources/<id>/versions.
// Usage: SpigetServer PORT VERSION...
package org.spiget;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import com.sun.net.httpserver.HttpServer;

public class SpigetServer {

	public static HttpServer start(int port, String... versions) throws IOException {
		StringBuilder list = new StringBuilder("[");
		for (String version : versions) {
			list.append(list.length() == 1 ? "" : ",").append("{\"name\":\"").append(version).append("\"}");
		}
		byte[] body = list.append("]").toString().getBytes(StandardCharsets.UTF_8);
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/v2/resources/", exchange -> {
			boolean found = exchange.getRequestMethod().equals("GET")
					&& exchange.getRequestURI().getPath().matches("/v2/resources/\\d+/versions");
			exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
			if (found) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
	}
}
