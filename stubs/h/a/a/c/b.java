// Stand-in for a type known here only by its shrunk name h.a.a.c.b; the app uses none of its members.
package h.a.a.c;

/**
 * Marker for a view binding holder.
 */
public interface b {
}
