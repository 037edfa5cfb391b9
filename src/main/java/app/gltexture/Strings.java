package app.gltexture;

/** String helper the toString and error texts use: a, b and c joined. */
public final class Strings {
    private Strings() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
