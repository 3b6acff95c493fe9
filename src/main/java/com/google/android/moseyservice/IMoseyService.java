package com.google.android.moseyservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * The privileged mosey system service, declared as {@code DESCRIPTOR + "/default"}. Version 1 has
 * start, stop and queryMoseyHardwareCapability; version 2 adds update, so callers ask
 * getInterfaceVersion before they call it.
 */
public interface IMoseyService extends IInterface {
	String DESCRIPTOR = "com.google.android.moseyservice.IMoseyService";

	int getInterfaceVersion();

	void start(StartMoseyParam param);

	void stop(StopMoseyParam param);

	MoseyHardwareCapability queryMoseyHardwareCapability() throws RemoteException;

	void update(UpdateMoseyParam param) throws RemoteException;

	/** The service side: decodes each transaction and calls the method it names. */
	public static abstract class Stub extends Binder implements IMoseyService {
		static final int TRANSACTION_start = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_stop = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_queryMoseyHardwareCapability = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_update = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_getInterfaceVersion = 16777214;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * The binder's own interface when it lives in this process, otherwise a Proxy that
		 * marshals each call. Null for a null binder.
		 */
		public static IMoseyService asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin instanceof IMoseyService) {
				return (IMoseyService) iin;
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			if (code == INTERFACE_TRANSACTION) {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
				data.enforceInterface(DESCRIPTOR);
			}
			switch (code) {
				case TRANSACTION_start:
					start(data.readTypedObject(StartMoseyParam.CREATOR));
					reply.writeNoException();
					return true;
				case TRANSACTION_stop:
					stop(data.readTypedObject(StopMoseyParam.CREATOR));
					reply.writeNoException();
					return true;
				case TRANSACTION_queryMoseyHardwareCapability:
					MoseyHardwareCapability capability = queryMoseyHardwareCapability();
					reply.writeNoException();
					reply.writeTypedObject(capability, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					return true;
				case TRANSACTION_update:
					update(data.readTypedObject(UpdateMoseyParam.CREATOR));
					reply.writeNoException();
					return true;
				case TRANSACTION_getInterfaceVersion:
					reply.writeNoException();
					reply.writeInt(getInterfaceVersion());
					return true;
				default:
					return super.onTransact(code, data, reply, flags);
			}
		}

		/** The client side of a service in another process. */
		private static class Proxy implements IMoseyService {
			private final IBinder remote;
			// Asked once; the remote's version does not change while the binder lives.
			private int cachedVersion = -1;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			@Override
			public int getInterfaceVersion() {
				if (cachedVersion == -1) {
					Parcel reply = call(TRANSACTION_getInterfaceVersion, null, "getInterfaceVersion");
					try {
						cachedVersion = reply.readInt();
					} finally {
						reply.recycle();
					}
				}
				return cachedVersion;
			}

			@Override
			public void start(StartMoseyParam param) {
				call(TRANSACTION_start, param, "start").recycle();
			}

			@Override
			public void stop(StopMoseyParam param) {
				call(TRANSACTION_stop, param, "stop").recycle();
			}

			@Override
			public MoseyHardwareCapability queryMoseyHardwareCapability() throws RemoteException {
				Parcel reply = transact(TRANSACTION_queryMoseyHardwareCapability, null,
						"queryMoseyHardwareCapability");
				try {
					return reply.readTypedObject(MoseyHardwareCapability.CREATOR);
				} finally {
					reply.recycle();
				}
			}

			@Override
			public void update(UpdateMoseyParam param) throws RemoteException {
				transact(TRANSACTION_update, param, "update").recycle();
			}

			// For the methods whose callers take no RemoteException: a failed call is rethrown
			// unchecked.
			private Parcel call(int code, Parcelable param, String method) {
				try {
					return transact(code, param, method);
				} catch (RemoteException e) {
					throw e.rethrowAsRuntimeException();
				}
			}

			// Sends one call and returns the reply positioned after the exception header. A
			// remote that does not know the code (an older version) gives RemoteException.
			private Parcel transact(int code, Parcelable param, String method)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if (param != null) {
						data.writeTypedObject(param, 0);
					}
					if (!remote.transact(code, data, reply, 0)) {
						throw new RemoteException("Method " + method + " is unimplemented.");
					}
					reply.readException();
					return reply;
				} catch (RemoteException | RuntimeException e) {
					reply.recycle();
					throw e;
				} finally {
					data.recycle();
				}
			}
		}
	}
}
