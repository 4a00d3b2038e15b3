// Working replacement for the IP-region lookup server: GET /getIp answers the caller's province and city
// from the address table it is started with, e.g. java stubs/ipserver/IpRegionServer.java 8090 127.0.0.1=广东省,深圳市
package ipserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class IpRegionServer
{
	public static HttpServer start(int port, Map<String, String[]> table) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/getIp", exchange -> {
			String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
			String[] region = table.get(ip);
			byte[] body = region == null ? new byte[0] : String.format("{\"data\":{\"ip\":\"%s\",\"province\":\"%s\",\"city\":\"%s\"}}",
					ip, region[0], region[1]).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(region == null ? 404 : 200, region == null ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException
	{
		Map<String, String[]> table = new HashMap<>();
		for (int i = 1; i < args.length; i++) {
			String[] entry = args[i].split("=", 2);
			table.put(entry[0], entry[1].split(",", 2));
		}
		HttpServer server = start(Integer.parseInt(args[0]), table);
		System.out.println("IP lookup on http://127.0.0.1:" + server.getAddress().getPort() + "/getIp");
	}
}
