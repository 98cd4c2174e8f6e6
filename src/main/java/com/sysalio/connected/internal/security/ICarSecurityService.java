/*
 * Defines the four-call binder contract between this library and the external security service and
 * implements both ends of it in the usual AIDL style. On the client side, Stub.asInterface hands
 * out a Proxy whose methods write an interface token and the arguments into a Parcel, call
 * transact with a fixed code, and read back an exception marker and the result. On the service
 * side, Stub.onTransact matches the code, checks the token, reads the arguments in the same order,
 * calls the implementation and writes the reply. Both ends must agree on the codes, the descriptor
 * and the order of every field.
 */
package com.sysalio.connected.internal.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICarSecurityService extends IInterface {

    /**
     * Creates a security context for the given package name.
     * 
     * @param packageName the name of the application, that requests the security context.
     * @param appName the name of the application, that requests the security context.
     * @return A handle to the security context.
     * @throws RemoteException
     */
    long createContext(String packageName, String appName) throws RemoteException;

    /**
     * Destroys the security context of the given handle.
     * 
     * @param handle a valid security context handle
     * @throws RemoteException
     */
    void destroyContext(long handle) throws RemoteException;

    /**
     * Signs the challenge from the head unit.
     * 
     * @param handle a valid security context handle
     * @param data the challenge from the head unit
     * @return The signed challenge
     * @throws RemoteException
     */
    byte[] signChallenge(long handle, byte[] data) throws RemoteException;

    /**
     * Gets the certificates of the given security context.
     * 
     * @param handle a valid security context handle
     * @return the certificates
     * @throws RemoteException
     */
    byte[] getCertificates(long handle) throws RemoteException;

    /**
     * Service-side base class: an implementation extends it and supplies the four methods, and the
     * constructor registers it under DESCRIPTOR so in-process callers get the object itself back
     * from asInterface.
     */
    public static abstract class Stub extends Binder implements ICarSecurityService {
        /**
         * Interface descriptor of the service.
         */
        private static final String DESCRIPTOR =
                "com.sysalio.connected.internal.security.ICarSecurityService";

        /**
         * Transaction codes are fixed offsets from FIRST_CALL_TRANSACTION; Proxy sends and
         * onTransact matches the same constants, so changing a value on one side alone would call
         * the wrong method.
         */
        static final int TRANSACTION_createContext = IBinder.FIRST_CALL_TRANSACTION;

        static final int TRANSACTION_destroyContext = IBinder.FIRST_CALL_TRANSACTION + 1;

        /**
         * The numbering does not follow the declaration order of the methods: getCertificates is
         * +2 and signChallenge +3.
         */
        static final int TRANSACTION_getCertificates = IBinder.FIRST_CALL_TRANSACTION + 2;

        static final int TRANSACTION_signChallenge = IBinder.FIRST_CALL_TRANSACTION + 3;

        /**
         * Constructs the stub and attaches it to the interface.
         */
        public Stub() {
            // attachInterface makes queryLocalInterface(DESCRIPTOR) on this binder return this
            // object, which asInterface relies on to skip the Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ICarSecurityService interface, generating a proxy if
         * needed.
         */
        public static ICarSecurityService asInterface(final IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A local object registered under the descriptor is returned as is, so calls are plain
            // method calls; any other binder, typically from another process, is wrapped in a
            // Proxy that marshals each call.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ICarSecurityService) {
                return (ICarSecurityService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder, so it returns this; Proxy instead returns the remote
            // binder it wraps.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION is the framework's descriptor query; the reply lets a
                // caller learn which interface this binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_createContext: {
                    // enforceInterface checks that the caller wrote the same descriptor token
                    // Proxy writes and throws SecurityException on a mismatch, before any argument
                    // is read.
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read in the order Proxy writes them: package name first, then
                    // app name.
                    String packageName = data.readString();
                    String appName = data.readString();
                    long _result = this.createContext(packageName, appName);
                    // The no-exception marker must precede the result, because Proxy calls
                    // readException before it reads the long.
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_destroyContext: {
                    data.enforceInterface(DESCRIPTOR);
                    long arg0 = data.readLong();
                    this.destroyContext(arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_signChallenge: {
                    data.enforceInterface(DESCRIPTOR);
                    long arg0 = data.readLong();
                    // createByteArray reads the length-prefixed array written by writeByteArray
                    // into a new array; a null written by the caller comes back as null.
                    byte[] arg1 = data.createByteArray();
                    byte[] _result = this.signChallenge(arg0, arg1);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_getCertificates: {
                    data.enforceInterface(DESCRIPTOR);
                    long arg0 = data.readLong();
                    byte[] _result = this.getCertificates(arg0);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
            }
            // Codes not handled here go to Binder.onTransact, which serves the framework's own
            // codes and returns false for anything else.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Proxy implementation of the ICarSecurityService interface.
         */
        private static class Proxy implements ICarSecurityService {
            /**
             * Remote binder that every call is sent through; each method follows the same pattern
             * of obtain, write token and arguments, transact, read exception, read result,
             * recycle.
             */
            private IBinder mRemote;

            Proxy(final IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public long createContext(final String packageName, final String appName)
                    throws RemoteException {
                // Both Parcels come from the framework pool and are recycled in finally, even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeString(appName);
                    // Flag 0 makes this a blocking two-way call: the calling thread waits until
                    // the service's onTransact has filled the reply.
                    mRemote.transact(Stub.TRANSACTION_createContext, _data, _reply, 0);
                    // readException rethrows an exception the service side wrote into the reply;
                    // on success it just consumes the marker written by writeNoException.
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void destroyContext(final long handle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(handle);
                    // There is no result, but the reply is still checked so a failure on the
                    // service side surfaces as a thrown exception here.
                    mRemote.transact(Stub.TRANSACTION_destroyContext, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] signChallenge(final long handle, final byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(handle);
                    // The handle precedes the challenge bytes, matching the read order in the
                    // signChallenge case of onTransact.
                    _data.writeByteArray(data);
                    mRemote.transact(Stub.TRANSACTION_signChallenge, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] getCertificates(final long handle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(handle);
                    mRemote.transact(Stub.TRANSACTION_getCertificates, _data, _reply, 0);
                    _reply.readException();
                    // The certificate bytes come back as a length-prefixed array written by
                    // writeByteArray on the service side and may be null.
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
