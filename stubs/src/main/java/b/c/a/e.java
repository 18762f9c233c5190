// Stand-in for Kotlin's null and equality checks under a short name (b.c.a.e); each method hands on to
// kotlin-stdlib's kotlin.jvm.internal.Intrinsics.
package b.c.a;

import kotlin.jvm.internal.Intrinsics;

public final class e {
    private e() {
    }

    /** Throws a NullPointerException. */
    public static void a() {
        Intrinsics.throwNpe();
    }

    /** Checks that an expression's value is not null. */
    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Null-safe equals. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws the error for a lateinit property read before it was set. */
    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Checks that a parameter is not null. */
    public static void b(Object value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
    }
}
