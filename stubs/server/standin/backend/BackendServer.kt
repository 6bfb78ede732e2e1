/*
 * Stands in for the app's backend: the HTTP API under /api/v1/ (JSON POST bodies, answers in the
 * {ret,msg,data} envelope), the streamed replies ("data: " lines), the WebSocket pushes at
 * /web_socket, the upload storage under /oss/, the media it makes under /files/ and the H5 pages
 * under /h5/; its songs are also served over https (a second listener, see Tls). State lives in memory for one run. Start it with `main` (one command, see the
 * README) or in-process with `BackendServer().start()`; the app finds it through the Java system
 * property `mainapp.server`.
 */
package standin.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Headers
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import java.io.Closeable
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import javax.net.ServerSocketFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/** A streamed frame whose null values go out as JSON nulls (a field the app reads as absent only when it is null). */
class NullsKept(val json: Json)

private val GSON_NULLS = com.google.gson.GsonBuilder().disableHtmlEscaping().serializeNulls().create()

/** One frame's JSON text. */
fun frameText(frame: Any): String = if (frame is NullsKept) GSON_NULLS.toJson(frame.json) else GSON.toJson(frame)

/** An answer the API gives instead of data: `ret` is the app's error code. */
class ApiError(val ret: Int, override val message: String, val data: Any? = null) : RuntimeException(message)

/** One API request: its path below /api/v1/, its JSON body and who sent it. */
class Call(val server: BackendServer, val path: String, val body: JsonObject, val headers: Headers) {
    val user: UserRec? by lazy { server.store.userByToken(BackendServer.tokenOf(headers)) }

    /** The signed-in user, or the login-expired answer the app turns into its login screen. */
    fun me(): UserRec = user ?: throw ApiError(401, "登录已过期，请重新登录")

    fun str(key: String, def: String = ""): String = body.str(key, def)
    fun int(key: String, def: Int = 0): Int = body.int(key, def)
    fun long(key: String, def: Long = 0): Long = body.long(key, def)
    fun bool(key: String, def: Boolean = false): Boolean = body.bool(key, def)
    fun strs(key: String): List<String> = body.strs(key)
    fun obj(key: String): JsonObject = body.objAt(key)
}

typealias Handler = (Call) -> Any?

class BackendServer(
    /** Milliseconds between two progress steps of a generation task. */
    val stepMillis: Long = System.getProperty("mainapp.server.step", "400").toLong(),
) : Closeable {
    private val web = MockWebServer()
    /** The same answers over https: where the music service's songs are served. */
    private val secure = MockWebServer()
    val store = Store(this)
    val routes = HashMap<String, Handler>()
    /** Streamed endpoints: the frames they answer, each sent as one `data: ` line. */
    val streams = HashMap<String, (Call) -> List<Any>>()
    /** Streamed endpoints whose frames are made one by one as they go out, so that a cancel can cut them. */
    val liveStreams = HashMap<String, (Call) -> Sequence<Any>>()
    /** The accepted connections by remote address: a stream is written on its connection as its frames are made. */
    private val connections = ConcurrentHashMap<String, Socket>()
    private val sockets = ConcurrentHashMap<Int, MutableSet<WebSocket>>()
    private val timer: ScheduledExecutorService = Executors.newScheduledThreadPool(2) { r ->
        Thread(r, "backend-tasks").apply { isDaemon = true }
    }
    @Volatile var url: String = ""
        private set
    @Volatile var secureUrl: String = ""
        private set
    /** Milliseconds between two frames of a stream. */
    @Volatile var pieceMillis: Long = 40

    init {
        accountRoutes()
        customerServiceRoutes()
        configRoutes()
        chatRoutes()
        drawRoutes()
        repairRoutes()
        musicRoutes()
        videoRoutes()
        contentRoutes()
        payRoutes()
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        secure.dispatcher = web.dispatcher
        // A connection that carried a stream written here ends without MockWebServer's answer, which it would log as a
        // connection that made no request.
        java.util.logging.Logger.getLogger(MockWebServer::class.java.name).filter =
            java.util.logging.Filter { !it.message.orEmpty().contains("didn't make a request") }
        web.serverSocketFactory = object : ServerSocketFactory() {
            override fun createServerSocket(): ServerSocket = object : ServerSocket() {
                override fun accept(): Socket = super.accept().also { socket ->
                    connections.values.removeIf { it.isClosed }
                    connections[socket.remoteSocketAddress.toString()] = socket
                }
            }
            override fun createServerSocket(port: Int): ServerSocket = throw UnsupportedOperationException()
            override fun createServerSocket(port: Int, backlog: Int): ServerSocket = throw UnsupportedOperationException()
            override fun createServerSocket(port: Int, backlog: Int, address: InetAddress?): ServerSocket = throw UnsupportedOperationException()
        }
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) and returns itself. */
    fun start(port: Int = 0): BackendServer {
        web.start(InetAddress.getByName("127.0.0.1"), port)
        url = "http://127.0.0.1:${web.port}"
        Tls.trust()
        secure.useHttps(Tls.serverSockets, false)
        secure.start(InetAddress.getByName("127.0.0.1"), 0)
        secureUrl = "https://127.0.0.1:${secure.port}"
        log("listening on $url (API $url/api/v1/, WebSocket ws://127.0.0.1:${web.port}/web_socket, H5 $url/h5/, songs $secureUrl/files/)")
        return this
    }

    /** Points the app at this server: DataContext reads the property. */
    fun pointApp(): BackendServer {
        System.setProperty("mainapp.server", url)
        return this
    }

    override fun close() {
        timer.shutdownNow()
        sockets.values.flatten().forEach { it.close(1001, "server stops") }
        web.shutdown()
        secure.shutdown()
        if (System.getProperty("mainapp.server") == url) System.clearProperty("mainapp.server")
    }

    fun log(text: String) = println("[backend] $text")

    /** Runs [job] after [delay] ms on the task thread; errors are logged, not thrown. */
    fun later(delay: Long, job: () -> Unit) {
        timer.schedule({
            try { job() } catch (e: Exception) { log("task failed: $e") }
        }, delay, TimeUnit.MILLISECONDS)
    }

    /** Calls [step] with 1..[count] every [stepMillis] ms, the generation tasks' progress. */
    fun steps(count: Int, step: (Int) -> Unit) {
        for (i in 1..count) later(stepMillis * i) { step(i) }
    }

    /** Sends one WebSocket frame {head:{version,service,interface_type,seq_id},body:"<json>"} to every socket of [mid]. */
    fun push(mid: Int, service: String, type: String, body: Any, seqId: String = newId("seq")) {
        val frame = obj(
            "head" to obj("version" to 1, "service" to service, "interface_type" to type, "seq_id" to seqId),
            "body" to GSON.toJson(body),
        )
        val text = GSON.toJson(frame)
        val open = sockets[mid].orEmpty()
        log("push $service/$type to user $mid (${open.size} socket(s))")
        open.forEach { it.send(text) }
    }

    fun socketCount(mid: Int) = sockets[mid]?.size ?: 0

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val path = url.encodedPath
        return try {
            when {
                path == "/web_socket" -> webSocket(request)
                path.startsWith("/api/v1/") -> api(path.removePrefix("/api/v1/"), request)
                path.startsWith("/oss/") -> storage(path.removePrefix("/oss/"), request)
                path.startsWith("/files/") -> (store.file(path.removePrefix("/files/")) ?: placeholder(path.substringAfterLast('/')))
                    ?.let { fileAnswer(it) } ?: MockResponse().setResponseCode(404)
                path.startsWith("/h5/") || path == "/" -> page(path.removePrefix("/h5/").trim('/'), url.queryParameter("token"))
                else -> MockResponse().setResponseCode(404)
            }
        } catch (e: Exception) {
            log("error on $path: $e")
            MockResponse().setResponseCode(500).setBody(e.toString())
        }
    }

    private fun api(path: String, request: RecordedRequest): MockResponse {
        val text = request.body.readUtf8()
        val body = parseBody(text)
        val call = Call(this, path, body, request.headers)
        liveStreams[path]?.let { return stream(call, it) }
        streams[path]?.let { frames -> return stream(call) { frames(it).asSequence() } }
        val handler = routes[path]
        log("POST $path ${text.take(160)}")
        val envelope = if (handler == null) {
            obj("ret" to 404, "msg" to "unknown path $path", "data" to null)
        } else try {
            obj("ret" to 1, "msg" to "ok", "data" to (handler(call) ?: obj()))
        } catch (e: ApiError) {
            log("  -> ret ${e.ret} ${e.message}")
            obj("ret" to e.ret, "msg" to e.message, "data" to e.data)
        }
        return json(envelope)
    }

    private fun stream(call: Call, frames: (Call) -> Sequence<Any>): MockResponse {
        log("POST ${call.path} (stream) ${call.body.toString().take(160)}")
        if (call.user == null) return MockResponse().setStatus("HTTP/1.1 401 Unauthorized").setBody("Unauthorized")
        val made = try {
            frames(call)
        } catch (e: ApiError) {
            sequenceOf(obj("ret" to e.ret, "msg" to e.message, "data" to e.data, "finish_reason" to "stop"))
        }
        // MockWebServer serves a connection on a thread named after its remote address.
        val socket = connections[Thread.currentThread().name.substringAfter("MockWebServer ")]
        if (socket != null) return streamOn(socket, call, made)
        val lines = made.toList()
        val buffer = Buffer()
        lines.forEach { buffer.writeUtf8("data: ").writeUtf8(frameText(it)).writeUtf8("\n\n") }
        // The pieces reach the app one after another, as a model's reply would.
        val perPiece = (buffer.size / lines.size.coerceAtLeast(1)).coerceAtLeast(64)
        return MockResponse().setHeader("Content-Type", "text/event-stream; charset=utf-8")
            .setChunkedBody(buffer, 256)
            .throttleBody(perPiece, 40, TimeUnit.MILLISECONDS)
    }

    /**
     * Writes the stream on its connection itself, one chunk per frame [pieceMillis] apart, each frame made only when the one
     * before has gone out; the connection closes after it, and MockWebServer sends nothing more on it.
     */
    private fun streamOn(socket: Socket, call: Call, frames: Sequence<Any>): MockResponse {
        try {
            val out = socket.getOutputStream()
            out.write("HTTP/1.1 200 OK\r\nContent-Type: text/event-stream; charset=utf-8\r\nTransfer-Encoding: chunked\r\nConnection: close\r\n\r\n".toByteArray())
            for (frame in frames) {
                val bytes = "data: ${frameText(frame)}\n\n".toByteArray()
                out.write("${Integer.toHexString(bytes.size)}\r\n".toByteArray())
                out.write(bytes)
                out.write("\r\n".toByteArray())
                out.flush()
                Thread.sleep(pieceMillis)
            }
            out.write("0\r\n\r\n".toByteArray())
            out.flush()
            socket.shutdownOutput()
        } catch (e: java.io.IOException) {
            log("stream ${call.path} closed by the app")
        }
        return MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE)
    }

    private fun webSocket(request: RecordedRequest): MockResponse {
        val token = request.requestUrl?.queryParameter("token") ?: tokenOf(request.headers)
        val user = store.userByToken(token) ?: store.userByToken(tokenOf(request.headers))
            ?: return MockResponse().setResponseCode(401)
        val mid = user.mid
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                sockets.computeIfAbsent(mid) { CopyOnWriteArraySet() }.add(webSocket)
                log("WebSocket open for user $mid")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // Heartbeats are answered on the "sys" service, which the app ignores.
                webSocket.send(GSON.toJson(obj(
                    "head" to obj("version" to 1, "service" to "sys", "interface_type" to "pong", "seq_id" to ""),
                    "body" to "{}",
                )))
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                sockets[mid]?.remove(webSocket)
                webSocket.close(1000, null)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                sockets[mid]?.remove(webSocket)
            }
        })
    }

    private fun storage(key: String, request: RecordedRequest): MockResponse = when (request.method) {
        "PUT", "POST" -> {
            val bytes = request.body.readByteArray()
            val type = request.getHeader("Content-Type") ?: "application/octet-stream"
            store.putFile("oss/$key", bytes, type)
            log("stored upload $key (${bytes.size} bytes)")
            MockResponse().setHeader("ETag", "\"${bytes.contentHashCode()}\"")
                .setBody(GSON.toJson(obj("url" to "$url/oss/$key", "key" to key)))
        }
        else -> store.file("oss/$key")?.let { fileAnswer(it) } ?: MockResponse().setResponseCode(404)
    }

    /** Art the config names (icons, covers, examples) is made on first request from its file name. */
    private fun placeholder(name: String): StoredFile? {
        val seed = name.substringBeforeLast('.')
        val file = when (name.substringAfterLast('.')) {
            "png" -> StoredFile(Media.png(128, 128, seed), "image/png")
            "wav" -> StoredFile(Media.wav(2, seed), "audio/wav")
            "avi" -> StoredFile(Media.avi(160, 90, 8, seed), "video/x-msvideo")
            else -> return null
        }
        store.putFile(name, file.bytes, file.type)
        return file
    }

    private fun fileAnswer(file: StoredFile) =
        MockResponse().setHeader("Content-Type", file.type).setBody(Buffer().write(file.bytes))

    private fun page(name: String, token: String?): MockResponse =
        MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody(Pages.render(this, name, store.userByToken(token)))

    companion object {
        /** Finds the token in any header: `Bearer <t>` or `<t>`. */
        fun tokenOf(headers: Headers): String? =
            headers.map { it.second.removePrefix("Bearer ").trim() }.firstOrNull { it.startsWith(TOKEN_PREFIX) }

        private fun parseBody(text: String): JsonObject = try {
            val e: JsonElement = JsonParser.parseString(text.ifBlank { "{}" })
            if (e.isJsonObject) e.asJsonObject else JsonObject()
        } catch (e: Exception) {
            JsonObject()
        }

        fun json(value: Any?): MockResponse =
            MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(value))

        /** One command: starts on the port given as the first argument or `-Dport` (8765) and runs until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toIntOrNull() ?: System.getProperty("port", "8765").toInt()
            val server = BackendServer().start(port)
            server.log("start the app with -Dmainapp.server=${server.url}")
            Runtime.getRuntime().addShutdownHook(Thread { server.close() })
            Thread.currentThread().join()
        }
    }
}
