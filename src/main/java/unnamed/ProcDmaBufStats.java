/*
 * Holds three nullable Long byte counts and gives them value semantics: equals compares all three,
 * treating two nulls as equal, hashCode mixes the same three in the same order, and toString
 * prints them.
 */
package unnamed;

final class ProcDmaBufStats {

	public Long dmabufRssBytes;
	public Long dmabufRssHwmBytes;
	public Long dmabufPssBytes;
	
	/**
	 * Leaves all three fields null; any two such instances are equal and share a hash code.
	 */
	public ProcDmaBufStats(){
		
	}
	public ProcDmaBufStats(Long dmabufRssBytes, Long dmabufRssHwmBytes, Long dmabufPssBytes){
		this.dmabufRssBytes = dmabufRssBytes;
    	this.dmabufRssHwmBytes = dmabufRssHwmBytes;
    	this.dmabufPssBytes = dmabufPssBytes;
	}
	public final Long getDmabufPssBytes() {
    	return this.dmabufPssBytes;
  	}

  	public final Long getDmabufRssBytes() {
    	return this.dmabufRssBytes;
  	}

  	public final Long getDmabufRssHwmBytes() {
    	return this.dmabufRssHwmBytes;
  	}
  	
  	/**
  	 * Equal only when every pair of fields is both null or equal by Long.equals; because the class
  	 * is final, instanceof here admits only this exact type, which keeps the relation symmetric.
  	 */
  	public final boolean equals(Object obj) {
    	boolean equals;
    	if (obj == this) {
    	  equals = true;
    	} else if (obj instanceof ProcDmaBufStats) {
    	  ProcDmaBufStats that = (ProcDmaBufStats) obj;
    	  equals = false;
    	  Long rssBytes = this.dmabufRssBytes;
    	  if (rssBytes == null ? that.getDmabufRssBytes() == null : rssBytes.equals(that.getDmabufRssBytes())) {
    	    Long rssHwmBytes = this.dmabufRssHwmBytes;
    	    if (rssHwmBytes == null ? that.getDmabufRssHwmBytes() == null : rssHwmBytes.equals(that.getDmabufRssHwmBytes())) {
    	      Long pssBytes = this.dmabufPssBytes;
    	      if (pssBytes == null ? that.getDmabufPssBytes() == null : pssBytes.equals(that.getDmabufPssBytes())) {
    	        equals = true;
    	      }
    	    }
    	  }
    	} else {
    	  equals = false;
    	}
    	return equals;
  	}

  	/**
  	 * Folds the fields with multiplier 1000003, counting null as 0: ((rss ^ 1000003) * 1000003 ^
  	 * rssHwm) * 1000003 ^ pss, with int overflow wrapping silently. Equal objects hash alike
  	 * because both methods read the same three fields.
  	 */
  	public final int hashCode() {
    	int rssHash;
    	int pssHash = 0;
    	Long rssBytes = this.dmabufRssBytes;
    	if (rssBytes == null) {
    	  rssHash = 0;
    	} else {
    	  rssHash = rssBytes.hashCode();
    	}
    	int partial = (rssHash ^ 1000003) * 1000003;
    	Long rssHwmBytes = this.dmabufRssHwmBytes;
    	int hashCode = ((partial ^ (rssHwmBytes == null ? 0 : rssHwmBytes.hashCode())) * 1000003) ^ 0;
    	Long pssBytes = this.dmabufPssBytes;
    	if (pssBytes != null) {
    	  pssHash = pssBytes.hashCode();
    	}
    	return hashCode ^ pssHash;
  	}

  	/**
  	 * String concatenation prints a null field as null, so toString never throws on empty fields.
  	 */
  	public final String toString() {
    	return "ProcDmaBuf{dmabufRssBytes=" + this.dmabufRssBytes + ", dmabufRssHwmBytes=" + this.dmabufRssHwmBytes + ", dmabufPssBytes=" + this.dmabufPssBytes + "}";
  	}
}
