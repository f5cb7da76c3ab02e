/*
 * Stand-in for the 360 servers, not the servers: it serves the three paths that
 * org.wellevel.games.qihoo.Constants names, on this machine only (stubs/hosts points the names at
 * 127.0.0.1). openapi.360.cn is HTTPS on 443 with the certificate that keytool makes at build
 * time (javax.net.ssl.keyStore); relation.gamebox.360.cn is HTTP on 80. Each answer is worked out
 * from the request: granted tokens are kept in memory while the stand-in runs.
 */
package qihoo.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public class Qihoo360Server {

	private static final Map<String, String> sUserIdByToken = new ConcurrentHashMap<String, String>();
	private static final AtomicInteger sNextUserId = new AtomicInteger(1);
	private static HttpsServer sOpenApi;
	private static HttpServer sRelation;

	public static void start() throws Exception {
		InetAddress loopback = InetAddress.getLoopbackAddress();
		sOpenApi = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
		sOpenApi.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		sOpenApi.createContext("/oauth2/access_token", Qihoo360Server::accessToken);
		sOpenApi.createContext("/user/me.json", Qihoo360Server::userMe);
		sOpenApi.start();
		sRelation = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
		sRelation.createContext("/system/getinvitesmstext", Qihoo360Server::inviteSmsText);
		sRelation.start();
	}

	public static void stop() {
		sOpenApi.stop(0);
		sRelation.stop(0);
	}

	/** Grants a new token, for a new user, to each request that has a code, client_id and client_secret. */
	private static void accessToken(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange);
		for (String name : new String[] {"code", "client_id", "client_secret"}) {
			if (query.get(name) == null) {
				answer(exchange, 400, new JSONObject(Map.of("error", "invalid_request",
						"error_description", "missing " + name)).toString());
				return;
			}
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		sUserIdByToken.put(token, String.valueOf(sNextUserId.getAndIncrement()));
		answer(exchange, 200, new JSONObject(Map.of("access_token", token, "expires_in", 36000,
				"scope", "basic")).toString());
	}

	/** Answers the id, name and avatar of the user that a granted token belongs to. */
	private static void userMe(HttpExchange exchange) throws IOException {
		String userId = sUserIdByToken.get(query(exchange).getOrDefault("access_token", ""));
		if (userId == null) {
			answer(exchange, 401, new JSONObject(Map.of("error_code", "4010201",
					"error", "invalid access token")).toString());
			return;
		}
		answer(exchange, 200, new JSONObject(Map.of("id", userId, "name", "player" + userId,
				"avatar", "https://openapi.360.cn/avatar/" + userId + ".png")).toString());
	}

	/** Answers the invite text for the app that the appid names. */
	private static void inviteSmsText(HttpExchange exchange) throws IOException {
		String appId = query(exchange).get("appid");
		if (appId == null) {
			answer(exchange, 400, "missing appid");
			return;
		}
		answer(exchange, 200, "快来和我一起玩吧！ http://relation.gamebox.360.cn/invite?appid=" + appId);
	}

	/** The request's query parameters; an empty value counts as missing. */
	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && eq < pair.length() - 1) {
				query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return query;
	}

	private static void answer(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
