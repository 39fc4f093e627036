/*
 * Dagger factory for TermsStorage, which has no dependencies. create returns one shared factory
 * from a lazily initialized holder, and get builds a new TermsStorage on every call.
 */
package help.get.gethelp.utils;

import dagger.internal.Factory;

public final class TermsStorage_Factory implements Factory<TermsStorage> {
  @Override
  public TermsStorage get() {
    return newInstance();
  }

  public static TermsStorage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TermsStorage newInstance() {
    return new TermsStorage();
  }

  private static final class InstanceHolder {
    static final TermsStorage_Factory INSTANCE = new TermsStorage_Factory();
  }
}
