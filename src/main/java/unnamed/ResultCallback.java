/*
 * Outcome of an operation: onSuccess carries no data, and onFail carries a message.
 */
package unnamed;

public interface ResultCallback {
    void onSuccess();

    void onFail(String message);
}
