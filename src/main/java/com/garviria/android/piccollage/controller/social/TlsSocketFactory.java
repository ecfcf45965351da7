/*
 * Supplies TLS sockets to the Apache HTTP client through one shared instance. The SSLContext is
 * created lazily, under a lock, when the first socket is requested. That first creation also
 * installs its socket factory as the process-wide default for HttpsURLConnection. Both the connect
 * path and the layered path check the server certificate against the requested host before
 * returning a socket.
 */
package com.garviria.android.piccollage.controller.social;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class TlsSocketFactory implements LayeredSocketFactory, SocketFactory {
    private static final TlsSocketFactory instance = new TlsSocketFactory();
    /**
     * Null until the first socket is needed; read and written only through the synchronized
     * getSslContext.
     */
    private SSLContext sslContext = null;

    public static TlsSocketFactory getInstance() {
        return instance;
    }

    private TlsSocketFactory() {
    }

    private static SSLContext createSslContext() throws IOException {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // system default trust managers
            context.init(null, null, null);
            // Side effect: every later HttpsURLConnection in the process also uses this context's
            // socket factory.
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
            return context;
        } catch (Exception ex) {
            throw new IOException(ex.getMessage());
        }
    }

    private synchronized SSLContext getSslContext() throws IOException {
        if (sslContext == null)
            sslContext = createSslContext();
        return sslContext;
    }

    @Override
    public Socket connectSocket(Socket socket, String host, int port,
                                InetAddress localAddress, int localPort, HttpParams params)
            throws IOException {
        // Both timeouts come from the client parameters, and zero means no limit for connect and
        // for reads.
        int connectionTimeout = HttpConnectionParams.getConnectionTimeout(params);
        int soTimeout = HttpConnectionParams.getSoTimeout(params);

        InetSocketAddress remoteAddress = new InetSocketAddress(host, port);
        SSLSocket sslSocket = (SSLSocket) ((socket != null) ? socket : createSocket());

        // Binds only when an address or a positive port is given. A null address with port 0 skips
        // binding, while an address with port -1 binds to that address on any port.
        if ((localAddress != null) || (localPort > 0)) {
            if (localPort < 0) {
                localPort = 0; // indicates "any"
            }
            InetSocketAddress isa = new InetSocketAddress(localAddress,
                    localPort);
            sslSocket.bind(isa);
        }

        sslSocket.connect(remoteAddress, connectionTimeout);
        sslSocket.setSoTimeout(soTimeout);
        // Runs after connect because fetching the session completes the handshake that supplies
        // the server certificate.
        return verifyHost(sslSocket, host);
    }

    /** The server's certificate must name the host asked for, else the socket is closed. */
    private static SSLSocket verifyHost(SSLSocket sslSocket, String host) throws IOException {
        if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSocket.getSession())) {
            sslSocket.close();
            throw new SSLPeerUnverifiedException("Certificate does not match host " + host);
        }
        return sslSocket;
    }

    @Override
    public Socket createSocket() throws IOException {
        return getSslContext().getSocketFactory().createSocket();
    }

    @Override
    public boolean isSecure(Socket socket) {
        return true;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port,
                               boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket, with the same hostname check as
        // connectSocket.
        return verifyHost((SSLSocket) getSslContext().getSocketFactory().createSocket(socket, host,
                port, autoClose), host);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances compare equal and share one hash code, which matches the single shared
        // instance.
        return (o != null && o.getClass().equals(TlsSocketFactory.class));
    }

    @Override
    public int hashCode() {
        return TlsSocketFactory.class.hashCode();
    }
}
