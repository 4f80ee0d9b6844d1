// Stand-in for a shrunk string-building helper class (shrunk name i.b.c.a.a), written for PurchaseManager.
package i.b.c.a;

/** Appends strings to a builder and returns its text. */
public final class a {

    private a() {
    }

    public static String o(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    public static String q(StringBuilder sb, String first, String second, String third, String fourth) {
        return sb.append(first).append(second).append(third).append(fourth).toString();
    }
}
