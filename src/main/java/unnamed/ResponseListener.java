package unnamed;

/**
 * Callback for an HTTP response.
 */
public interface ResponseListener {

  /**
   * Ends the response with the given HTTP status.
   */
  void onStatus(int status);

  void onResponse(Dictionary response);
}
