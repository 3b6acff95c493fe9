/*
 * A Function whose mode chooses what apply builds from the three stored objects. Mode 0 makes a
 * Session from the stored Context2, the NameConfig of the stored StubResolver and the stored
 * string; any other mode makes a ConfigurationContentLoader from the stored content resolver, Uri
 * and Runnable. The field names fit only the second use, so the same field holds different types
 * per mode. compose and andThen take the library defaults in every mode.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class ResourceFunction implements java.util.function.Function {
  private final int mode;
  public final Object contextResolver;
  public final Object source;
  public final Object onComplete;

  public ResourceFunction(Object contentResolver, Object source, Object onComplete, int mode) {
    this.mode = mode;
    this.contextResolver = contentResolver;
    this.source = source;
    this.onComplete = onComplete;
  }

  @Override
  public Object apply(Object object) {
    switch (this.mode) {
      case 0:
        // The input must be a String, or the cast throws ClassCastException; the Session's string
        // argument comes from the onComplete field.
        String appPackageName = (String) object;
        NameConfig nameConfig = ((StubResolver) this.source).config;
        return new Session((Context2) this.contextResolver, nameConfig, (String) this.onComplete);
      default:
        Uri uri = (Uri) object;
        Object objectThird = this.onComplete;
        Object objectSource = this.source;
        Object objectFirst = this.contextResolver;
        // The loader is built entirely from the stored fields, in constructor order.
        return new ConfigurationContentLoader((ContentResolver) objectFirst, (Uri) objectSource, (Runnable) objectThird);
    }
  }

  @Override
  public Function compose(Function function) {
    // Each branch delegates to the same default, so mode has no effect on composition.
    switch (this.mode) {
      case 1:
        return Function$_CC.$default$compose(this, function);
      case 0:
        return Function$_CC.$default$compose(this, function);
      default:
        return Function$_CC.$default$compose(this, function);
    }
  }

  @Override
  public Function andThen(Function function) {
    switch (this.mode) {
      case 1:
        return Function$_CC.$default$andThen(this, function);
      case 0:
        return Function$_CC.$default$andThen(this, function);
      default:
        return Function$_CC.$default$andThen(this, function);
    }
  }
}
