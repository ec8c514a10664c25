// Stand-in for the app's web server (tests and the start command only).
package stub;

/** A refused request: answered as {"code":0,"msg":message}. */
public class Fail extends RuntimeException {
    public Fail(String msg) { super(msg); }
}
