// Stand-in for Huawei HMS's obfuscated Task (not served): the finished sign-in task,
// d() = isSuccessful, b() = getResult, a() = getException.
package a.f.c.a;

public class f_2 {
    private final Object result;
    private final Exception exception;

    public f_2(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean d() {
        return exception == null;
    }

    public Object b() {
        return result;
    }

    public Exception a() {
        return exception;
    }
}
