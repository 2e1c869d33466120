package net.idik.lib.cipher.so;

/** The build's settings: where the template pictures are served from (the content server). */
public class CipherClient {

    /**
     * Template addresses are built under this loopback base. Pictures load only while something on
     * the device listens on port 8765.
     */
    public static String getTemplatePath() {
        return "http://127.0.0.1:8765/template/";
    }
}
