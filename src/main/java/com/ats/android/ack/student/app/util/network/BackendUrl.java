package com.ats.android.ack.student.app.util.network;

/**
 * The setting that points the app at another backend: the system property "backend.url" (a scheme
 * and host, such as http://127.0.0.1:8080) replaces the scheme and host of the app's URLs. Without
 * it, each URL stays as given.
 */
public final class BackendUrl {

    public static final String PROPERTY = "backend.url";

    private BackendUrl() {
    }

    public static String of(String url) {
        String backend = System.getProperty(PROPERTY);
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        return backend + (pathStart < 0 ? "" : url.substring(pathStart));
    }
}
