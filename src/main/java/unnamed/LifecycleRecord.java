/*
 * Mutable record, keyed by token, of a handler's lifecycle counters, restored flag, and current
 * and pending states.
 */
package unnamed;

final class LifecycleRecord {
  
    int token;
  
    RecordTarget handler;
  
    int startCount;
    int stopCount;
    int errorCount;
    int pauseCount;
  
    boolean restored;
    LifecycleState state;
    LifecycleState pendingState;
  	
  	/**
  	 * Marks the record restored, and both states start at RESUMED.
  	 */
  	public LifecycleRecord(int token, RecordTarget handler, byte[] marker) {
        this.token = token;
  		this.handler = handler;
  		this.restored = true;
  		this.pendingState = this.state = LifecycleState.RESUMED;
    }
  
  	/**
  	 * Same as the marker constructor except that restored is false.
  	 */
  	public LifecycleRecord(int token, RecordTarget handler) {
        this.token = token;
        this.handler = handler;
        this.restored = false;
        this.state = this.pendingState = LifecycleState.RESUMED;
    }
  	
  	/**
  	 * Leaves every field at its default, so token is 0 and both states stay null.
  	 */
  	public LifecycleRecord(int token) {
  	}
  	
  	public LifecycleRecord() {
  	}
}
