// Stand-in for androidx.emoji2's flatbuffer Utf8, whose shared default instance ViewTagProperty
// makes sure exists; holds only what is called.
package androidx.emoji2.text.flatbuffer;

public final class Utf8 {
    public static Utf8 DEFAULT;
}
