/*
 * Client-side stub for the remote service: each call becomes an Etch message, is sent through the
 * delivery service and, in the blocking form, is waited on until the peer replies. The inner
 * _Async class holds the two halves of every operation. A beginX method builds the request field
 * by field and returns the mailbox from _begincall. A finishX method takes that mailbox, calls
 * _endcall with the matching result type, casts the result and maps exceptions onto the checked
 * types the interface declares. The outer interface methods nest a beginX call inside a finishX
 * call on the one shared async instance, so each one blocks its caller for a single round trip.
 */
package de.torvatec.idrive;

import java.util.Map;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Mailbox;

/**
 * Remote stub for client->server calls.
 */
public final class RemoteBMWRemotingServer
    extends RemoteBMWRemoting
    implements BMWRemotingServer
{

    /**
     * Construct the remote.
     * @param svc The delivery service used.
     * @param vf The value factory for encoding / decoding values.
     */
    public RemoteBMWRemotingServer(final DeliveryService svc, final ValueFactory vf)
    {
        // Hands the delivery service and value factory to the superclass first. Java runs the
        // field initializer that creates async only after this call returns, so the _Async
        // instance is built against a remote that is already initialised.
        super( svc, vf );
    }

    /**
     * A non-static inner class, so each instance reaches _newMessage, _begincall and _endcall
     * through its enclosing remote and sends over that remote's delivery service. Calls are split
     * in two so a caller can start several requests and collect the replies later. The mailbox
     * from a beginX should go to the finishX of the same operation, because that finish method
     * tells _endcall which reply type to wait for.
     */
    public final class _Async
        extends RemoteBMWRemoting._Async
    {
        /**
         * Takes no arguments because the enclosing remote supplies everything the calls need. The
         * outer class creates the instance it uses in its async field.
         */
        public _Async()
        {
            super();
        }

        /**
         * Implement finishReadPersistentResources for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final Map<?, ?> finishReadPersistentResources(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            // The try covers the whole wait because _endcall is declared to throw Exception. This
            // method, however, may only let out the three checked types in its throws clause plus
            // unchecked exceptions.
            try
            {
                // _endcall waits on the mailbox for the mtReadPersistentResourcesResult reply and
                // returns that reply's result value. A null result comes back as null. A value
                // that is not a Map fails the cast with ClassCastException, which the
                // RuntimeException branch below rethrows unchanged.
                return (Map<?, ?>) _endcall( _m, ValueFactoryBMWRemoting.mtReadPersistentResourcesResult );
            } catch ( Exception _ex )
            {
                // The instanceof checks mirror the throws clause, so a declared exception that the
                // peer sends back reaches the caller under its own type rather than inside a
                // wrapper.
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                // Unchecked exceptions, such as a failed cast or a failure in the delivery path,
                // pass through untouched, keeping their type and stack trace.
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // What is left is a checked exception outside the declared set. It becomes the
                // cause and its toString goes into the message, so an IOException with text x
                // turns into "unexpected exception from peer: java.io.IOException: x".
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishStoreAppData for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final Integer finishStoreAppData(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            // Same wait-and-unpack pattern as finishReadPersistentResources, applied to the
            // mailbox returned by beginStoreAppData.
            try
            {
                // The result of the mtStoreAppDataResult reply must be an Integer or null. Any
                // other type makes the cast throw before a value is returned.
                return (Integer) _endcall( _m, ValueFactoryBMWRemoting.mtStoreAppDataResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Reached only by a checked exception other than the three declared types. Past
                // the try, the caller receives either the Integer or an exception, never a silent
                // default.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetStringMap for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetStringMap(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // The mtSetStringMapResult reply carries nothing the caller needs, so the value
                // from _endcall is dropped. The call still blocks until the reply arrives, and
                // success is signalled only by returning without an exception.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetStringMapResult );
            } catch ( Exception _ex )
            {
                // Only the three declared checked types are unwrapped. Every other exception is
                // handled by the two fallback lines exactly as in the value-returning finish
                // methods.
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishClearState for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishClearState(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Waits for the mtClearStateResult reply and throws its value away. The call is
                // still needed so that a failure reported by the peer surfaces to the caller as an
                // exception.
                _endcall( _m, ValueFactoryBMWRemoting.mtClearStateResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // A checked exception outside IllegalArgumentException, ServiceException and
                // SecurityException cannot be rethrown under this signature. The RuntimeException
                // wrapper carries it instead, as the cause.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishReleaseHandle for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishReleaseHandle(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Blocks for the mtReleaseHandleResult reply and discards its value. The mailbox
                // should come from beginReleaseHandle so that the awaited reply type matches the
                // request that was sent.
                _endcall( _m, ValueFactoryBMWRemoting.mtReleaseHandleResult );
            } catch ( Exception _ex )
            {
                // Each cast here cannot fail, because the instanceof test on the same line has
                // already matched the type.
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishReleaseId for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishReleaseId(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Completes a releaseId round trip: it blocks on the mailbox until the
                // mtReleaseIdResult reply arrives, then returns nothing, since the reply's value
                // is not used.
                _endcall( _m, ValueFactoryBMWRemoting.mtReleaseIdResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Callers of releaseId who need the original checked exception must catch
                // RuntimeException and read getCause, because this line hides the exception's
                // type.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetTargetName for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetTargetName(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Waits for mtSetTargetNameResult. For this void operation the caller sees only a
                // normal return or one of the exceptions raised below.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetTargetNameResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // The message text embeds the wrapped exception's toString, so the log line alone
                // names the original class without unwrapping.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetLabel for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetLabel(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Blocks until the mtSetLabelResult reply for a beginSetLabel request arrives,
                // then ignores its value.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetLabelResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Same last-resort wrapping as the other finish methods with three declared
                // checked types.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetMode for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetMode(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Collects the mtSetModeResult reply for a beginSetMode request. The payload is
                // unused, so only the presence or absence of an exception matters.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetModeResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Any checked exception the signature cannot name ends up here, wrapped with the
                // peer-exception message.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishGetStatus for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final Integer finishGetStatus(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // The result of the mtGetStatusResult reply is cast to Integer. No default is
                // substituted, so a null Integer from the peer reaches the caller as null and
                // unboxing it there would throw.
                return (Integer) _endcall( _m, ValueFactoryBMWRemoting.mtGetStatusResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Ensures getStatus callers see at most three checked types; anything else arrives
                // as a RuntimeException.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishGetVersion for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final BMWRemoting.VersionInfo finishGetVersion(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Returns the peer's version record carried by the mtGetVersionResult reply. The
                // cast succeeds only if the value factory decoded that reply field into the
                // interface's VersionInfo class.
                return (BMWRemoting.VersionInfo) _endcall( _m, ValueFactoryBMWRemoting.mtGetVersionResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Wraps any checked exception outside the declared three that _endcall raised
                // while fetching the version.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetStringValue for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetStringValue(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Waits for mtSetStringValueResult and drops its value, turning the asynchronous
                // beginSetStringValue into a completed call.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetStringValueResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Last-resort wrapper, as in the other finish methods.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetStringText for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetStringText(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Ends a setStringText round trip on the mtSetStringTextResult reply. Nothing is
                // returned because the operation yields no value.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetStringTextResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Undeclared checked exceptions from the setStringText reply become
                // RuntimeException with the original as the cause.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetStringData for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetStringData(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Blocks for the mtSetStringDataResult reply that answers the request carrying the
                // binary property value. The reply payload is discarded.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetStringDataResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Same fallback wrapping as elsewhere, so this method stays within its three
                // declared checked types.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetStringInt for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetStringInt(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Awaits mtSetStringIntResult and keeps nothing from it. The call serves only to
                // confirm the peer accepted the request or to raise its error.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetStringIntResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Wraps checked exceptions that the three instanceof tests above did not match.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetTargetValue for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetTargetValue(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Collects the mtSetTargetValueResult reply for a beginSetTargetValue request and
                // ignores the value.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetTargetValueResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Same final wrapping step as the other three-exception finish methods.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetIndex for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetIndex(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Waits on the mailbox for mtSetIndexResult. Returning normally means the peer
                // reported no error.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetIndexResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // The peer-exception wrapper keeps the original as the cause so stack traces still
                // show where it came from.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetAppProperty for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final Integer finishSetAppProperty(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // The mtSetAppPropertyResult reply's value must be an Integer or null. This is how
                // setAppProperty returns a number to its caller.
                return (Integer) _endcall( _m, ValueFactoryBMWRemoting.mtSetAppPropertyResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Fallback for checked exceptions outside the declared set, as in the other finish
                // methods.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishRequestConnection for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishRequestConnection(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Completes a requestConnection round trip on the mtRequestConnectionResult reply.
                // Any value in the reply is ignored.
                _endcall( _m, ValueFactoryBMWRemoting.mtRequestConnectionResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Undeclared checked exceptions end up wrapped here.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetPlayerState for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetPlayerState(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Waits for mtSetPlayerStateResult, so setPlayerState does not return until the
                // peer has answered.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetPlayerStateResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Same last-resort wrapping, under the standard exception message.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishReleaseConnection for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishReleaseConnection(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Blocks on the mtReleaseConnectionResult reply and discards its value.
                _endcall( _m, ValueFactoryBMWRemoting.mtReleaseConnectionResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Any checked exception that is not one of the three declared types leaves as a
                // RuntimeException.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishPollEvent for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishPollEvent(final Mailbox _m)
        {
            try
            {
                // Declares no checked exceptions, so only RuntimeException passes through
                // unchanged. Every exception that is not a RuntimeException is wrapped, including
                // any of the interface's own exception types that are checked.
                _endcall( _m, ValueFactoryBMWRemoting.mtPollEventResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // For pollEvent this is the only path for checked exceptions, so callers see them
                // solely as the cause of a RuntimeException.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishAddBinary for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final Integer finishAddBinary(final Mailbox _m)
        {
            try
            {
                // Casts the mtAddBinaryResult reply's value to Integer. With no throws clause, a
                // ClassCastException here still escapes directly through the RuntimeException
                // branch.
                return (Integer) _endcall( _m, ValueFactoryBMWRemoting.mtAddBinaryResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Wraps every checked exception, since finishAddBinary declares none.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishResetEvent for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishResetEvent(final Mailbox _m)
        {
            try
            {
                // Waits for mtResetEventResult and drops the value. Exceptions are handled as in
                // finishPollEvent.
                _endcall( _m, ValueFactoryBMWRemoting.mtResetEventResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // With no declared exceptions, everything that is not a RuntimeException is
                // wrapped here.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetVoicePriority for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetVoicePriority(final Mailbox _m)
        {
            try
            {
                // Completes setVoicePriority on the mtSetVoicePriorityResult reply, returning only
                // once the peer answers.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetVoicePriorityResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Every checked exception is wrapped, as the signature declares none.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishNotifyEvent for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishNotifyEvent(final Mailbox _m)
        {
            try
            {
                // Blocks for mtNotifyEventResult and discards the result. Like the other event
                // calls it declares no checked exceptions.
                _endcall( _m, ValueFactoryBMWRemoting.mtNotifyEventResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Sole exit for checked exceptions from notifyEvent, carrying the original as the
                // cause.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        public final Mailbox beginReadPersistentResources(final BMWRemoting.PersistentResourceType diagnostics)
        {
            // _newMessage creates an empty request of type mtReadPersistentResources tied to this
            // remote's value factory. Each argument is then stored under a field-key constant from
            // the same factory.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtReadPersistentResources );
            _m.put( ValueFactoryBMWRemoting.diagnostics, diagnostics );
            // _begincall sends the request through the delivery service and returns without
            // waiting, handing back the mailbox the reply will land in. Pass that mailbox to
            // finishReadPersistentResources to get the Map.
            return _begincall( _m );
        }

        public final Mailbox beginWritePersistentResource(final BMWRemoting.PersistentResourceType diagnostics, final Integer resourceId, final byte[] data)
        {
            // The write request carries three fields: the resource type under the diagnostics key,
            // the resource id, and the raw bytes under data.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtWritePersistentResource );
            _m.put( ValueFactoryBMWRemoting.diagnostics, diagnostics );
            _m.put( ValueFactoryBMWRemoting.resourceId, resourceId );
            _m.put( ValueFactoryBMWRemoting.data, data );
            // Fields are looked up by key, so the order of the puts does not decide where a value
            // lands. The returned mailbox belongs to finishWritePersistentResource.
            return _begincall( _m );
        }

        public final Mailbox beginActivate(final Integer clientIdField)
        {
            // A single-field request: the client id is the only argument sent to activate.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtActivate );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            // The mailbox is meant for finishActivate, which maps the peer's reply onto the three
            // declared checked exceptions.
            return _begincall( _m );
        }

        public final Mailbox beginRequestConnection(final Integer clientIdField, final BMWRemoting.AVConnectionType connectionType)
        {
            // The request pairs the client id with the AV connection type, each under its own key.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtRequestConnection );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.connectionType, connectionType );
            // Starts the connection request without blocking; finishRequestConnection waits for
            // the outcome.
            return _begincall( _m );
        }

        public final Mailbox beginSetPlayerState(final Integer clientIdField, final BMWRemoting.AVConnectionType connectionType, final BMWRemoting.AVPlayerState playerState)
        {
            // The three arguments go into three fields: client id, connection type and the new
            // player state.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetPlayerState );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.connectionType, connectionType );
            _m.put( ValueFactoryBMWRemoting.playerState, playerState );
            // Returns as soon as the message is handed off; the reply is read by
            // finishSetPlayerState.
            return _begincall( _m );
        }

        public final Mailbox beginSetButtonStates(final Integer clientIdField, final BMWRemoting.ButtonState button1, final BMWRemoting.ButtonState button2, final BMWRemoting.ButtonState button3, final BMWRemoting.ButtonState button4, final BMWRemoting.ButtonState button5, final BMWRemoting.ButtonState button6, final BMWRemoting.ButtonState buttonStateFieldG)
        {
            // Carries eight fields: the client id followed by seven button states.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetButtonStates );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.button1, button1 );
            _m.put( ValueFactoryBMWRemoting.button2, button2 );
            _m.put( ValueFactoryBMWRemoting.button3, button3 );
            _m.put( ValueFactoryBMWRemoting.button4, button4 );
            _m.put( ValueFactoryBMWRemoting.button5, button5 );
            _m.put( ValueFactoryBMWRemoting.button6, button6 );
            // The seventh button argument is stored under the buttonStateFieldG key, which has the
            // same name as the parameter.
            _m.put( ValueFactoryBMWRemoting.buttonStateFieldG, buttonStateFieldG );
            // The mailbox goes to finishSetButtonStates to learn whether the peer accepted the
            // states.
            return _begincall( _m );
        }

        public final Mailbox beginLogMessage(final Integer clientIdField, final BMWRemoting.LogLevel level, final String logMessage)
        {
            // The log request holds the client id, the log level and the message text, each under
            // its own key.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtLogMessage );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.level, level );
            _m.put( ValueFactoryBMWRemoting.logMessage, logMessage );
            // Logging is still a request with a reply; finishLogMessage must be called to learn of
            // any failure.
            return _begincall( _m );
        }

        public final Mailbox beginSetMapMode(final Integer clientIdField, final BMWRemoting.MapMode mode)
        {
            // Sends the map mode for a client as two fields.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetMapMode );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.mode, mode );
            // Hands the request off and returns its mailbox for finishSetMapMode.
            return _begincall( _m );
        }

        public final Mailbox beginSetPlaybackState(final Integer clientIdField, final BMWRemoting.PlaybackState state)
        {
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetPlaybackState );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.offsetValue, state );
            // The reply to this request is collected by finishSetPlaybackState.
            return _begincall( _m );
        }

        public final Mailbox beginSendPlaylistCommand(final Integer clientIdField, final BMWRemoting.PlaylistCommand command, final Integer index)
        {
            // The playlist request holds the client id, the command and an index.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSendPlaylistCommand );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            // The command goes under the playlistCommandField key and the index under
            // playlistIndexField. The keys differ from the parameter names, which matters when
            // matching the fields on the receiving side.
            _m.put( ValueFactoryBMWRemoting.playlistCommandField, command );
            _m.put( ValueFactoryBMWRemoting.playlistIndexField, index );
            // finishSendPlaylistCommand completes this request.
            return _begincall( _m );
        }

        public final Mailbox beginUploadResource(final Integer clientIdField, final BMWRemoting.RHMIResourceType diagnostics, final String description, final Integer count, final byte[] hash)
        {
            // The upload request carries five fields: client id, resource type, description, count
            // and hash bytes.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtUploadResource );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.diagnostics, diagnostics );
            _m.put( ValueFactoryBMWRemoting.description, description );
            _m.put( ValueFactoryBMWRemoting.count, count );
            _m.put( ValueFactoryBMWRemoting.hash, hash );
            // The Boolean answer to this upload request is read through finishUploadResource.
            return _begincall( _m );
        }

        public final Mailbox beginSetResource(final Integer clientIdField, final BMWRemoting.RHMIResourceType diagnostics, final byte[] data)
        {
            // Sends a resource body: the resource type goes under the diagnostics key and the
            // bytes under data.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetResource );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.diagnostics, diagnostics );
            _m.put( ValueFactoryBMWRemoting.data, data );
            // finishSetResource reports the peer's outcome for this request.
            return _begincall( _m );
        }

        public final Mailbox beginSetSkipState(final Integer clientIdField, final BMWRemoting.SkipState skipStateField)
        {
            // Client id and skip state, each under its own key.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetSkipState );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.skipStateField, skipStateField );
            // Non-blocking; the reply belongs to finishSetSkipState.
            return _begincall( _m );
        }

        public final Mailbox beginSendDiagnostics(final Integer clientIdField, final BMWRemoting.VDSDiagnosticsType diagnostics, final byte[] data)
        {
            // The diagnostics request holds the client id, a diagnostics type and a byte payload.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSendDiagnostics );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.diagnostics, diagnostics );
            _m.put( ValueFactoryBMWRemoting.data, data );
            // finishSendDiagnostics reads the reply and recognises only ServiceException and
            // IllegalArgumentException as checked types.
            return _begincall( _m );
        }

        public final Mailbox beginSetVoicePriority(final Integer clientIdField, final BMWRemoting.VoicePriorityType priority, final Map<?, ?> filterType)
        {
            // The request holds the client id, the priority and a filter map.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetVoicePriority );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            // The priority is stored under the priority2 key, not the priority key that
            // beginSetEnabled and beginSetIntData use.
            _m.put( ValueFactoryBMWRemoting.priority2, priority );
            _m.put( ValueFactoryBMWRemoting.filterType, filterType );
            // The mailbox goes to finishSetVoicePriority, which declares no checked exceptions.
            return _begincall( _m );
        }

        public final Mailbox beginSetVolumeState(final Integer clientIdField, final BMWRemoting.VolumeState volumeStateField)
        {
            // Client id and volume state, each under its own key.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetVolumeState );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.volumeStateField, volumeStateField );
            // The reply for this request is read by finishSetVolumeState.
            return _begincall( _m );
        }

        public final Mailbox beginSetFlag(final Integer clientIdField, final Boolean f)
        {
            // A two-field request: the client id and a flag.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetFlag );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            // The flag is stored under the enabled key, the same key beginSetEnabled and
            // beginSetIntegerFlag use for their Boolean arguments.
            _m.put( ValueFactoryBMWRemoting.enabled, f );
            return _begincall( _m );
        }

        public final Mailbox beginSetSource(final Integer clientIdField, final Integer offsetValue)
        {
            // Sends the client id and an offset value, each under a key named like its parameter.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetSource );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.offsetValue, offsetValue );
            // finishSetSource completes this call and surfaces any of its three declared
            // exceptions.
            return _begincall( _m );
        }

        public final Mailbox beginSetEnabled(final Integer clientIdField, final Integer priority, final Boolean e)
        {
            // Three fields: client id, a priority under the priority key, and the Boolean under
            // enabled.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetEnabled );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.priority, priority );
            _m.put( ValueFactoryBMWRemoting.enabled, e );
            // The mailbox goes to finishSetEnabled, which declares no checked exceptions.
            return _begincall( _m );
        }

        public final Mailbox beginSetRotaryState(final Integer clientIdField, final Integer pos, final Boolean accelOn, final Boolean overflow, final BMWRemoting.RotaryTilt rotaryTiltField, final BMWRemoting.ButtonState pushField)
        {
            // The rotary request carries six fields: client id, position, two Booleans, the tilt
            // and a button state.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetRotaryState );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.pos, pos );
            _m.put( ValueFactoryBMWRemoting.accelOn, accelOn );
            _m.put( ValueFactoryBMWRemoting.overflow, overflow );
            _m.put( ValueFactoryBMWRemoting.rotaryTiltField, rotaryTiltField );
            // The pushField argument is stored under the key named push, not pushField.
            _m.put( ValueFactoryBMWRemoting.push, pushField );
            // The reply is read by finishSetRotaryState.
            return _begincall( _m );
        }

        public final Mailbox beginSetIntegerFlag(final Integer clientIdField, final Integer actionId, final Integer columnValue, final Boolean f)
        {
            // Four fields: client id, action id, column value, and the Boolean under the enabled
            // key.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetIntegerFlag );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.actionId, actionId );
            _m.put( ValueFactoryBMWRemoting.columnValue, columnValue );
            _m.put( ValueFactoryBMWRemoting.enabled, f );
            // finishSetIntegerFlag collects the peer's answer to this request.
            return _begincall( _m );
        }

        public final Mailbox beginSetColors(final Integer clientIdField, final Integer presetFieldA, final Integer presetFieldB, final Integer presetFieldC, final Integer presetFieldD, final Integer presetFieldE, final Integer presetFieldF, final Integer presetFieldG)
        {
            // The colours request carries the client id and seven preset integers, each under the
            // key of its own letter from A to G.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetColors );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.presetFieldA, presetFieldA );
            _m.put( ValueFactoryBMWRemoting.presetFieldB, presetFieldB );
            _m.put( ValueFactoryBMWRemoting.presetFieldC, presetFieldC );
            _m.put( ValueFactoryBMWRemoting.presetFieldD, presetFieldD );
            _m.put( ValueFactoryBMWRemoting.presetFieldE, presetFieldE );
            _m.put( ValueFactoryBMWRemoting.presetFieldF, presetFieldF );
            _m.put( ValueFactoryBMWRemoting.presetFieldG, presetFieldG );
            // Hands the eight-field request to the delivery service; finishSetColors completes it.
            return _begincall( _m );
        }

        public final Mailbox beginSetIntText(final Integer clientIdField, final Integer componentId, final Integer eventId, final String ident)
        {
            // Four fields: client id, component id, event id and a string under the ident key.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetIntText );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.componentId, componentId );
            _m.put( ValueFactoryBMWRemoting.eventId, eventId );
            _m.put( ValueFactoryBMWRemoting.ident, ident );
            // The reply is read by finishSetIntText.
            return _begincall( _m );
        }

        public final Mailbox beginSetIntMap(final Integer clientIdField, final Integer componentId, final Integer priorityValue, final Map<?, ?> attributesMap)
        {
            // The attribute map is put whole as a single field; encoding its entries is left to
            // the value factory.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetIntMap );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.componentId, componentId );
            _m.put( ValueFactoryBMWRemoting.priorityValue, priorityValue );
            _m.put( ValueFactoryBMWRemoting.attributesMap, attributesMap );
            // finishSetIntMap completes this request.
            return _begincall( _m );
        }

        public final Mailbox beginSetIntData(final Integer clientIdField, final Integer channel, final Integer priority, final byte[] data)
        {
            // Sends the client id, a channel, a priority and raw bytes.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetIntData );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.channel, channel );
            _m.put( ValueFactoryBMWRemoting.priority, priority );
            _m.put( ValueFactoryBMWRemoting.data, data );
            // The mailbox goes to finishSetIntData, which recognises only ServiceException and
            // IllegalArgumentException.
            return _begincall( _m );
        }

        public final Mailbox beginSetIntObject(final Integer clientIdField, final Integer colorValue, final Object payloadValue)
        {
            final Message _m = _newMessage( ValueFactoryBMWRemoting.intObjectMessage );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.colorValue, colorValue );
            // The Object payload is put as is; no type check is made before sending.
            _m.put( ValueFactoryBMWRemoting.payloadValue, payloadValue );
            // The returned mailbox is handed to finishSetIntObject.
            return _begincall( _m );
        }

        public final Mailbox beginSetIntString(final Integer clientIdField, final Integer actionId, final String ident)
        {
            // Three fields: client id, action id and the string under the ident key.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetIntString );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.actionId, actionId );
            _m.put( ValueFactoryBMWRemoting.ident, ident );
            // finishSetIntString reads the reply.
            return _begincall( _m );
        }

        public final Mailbox beginSetListState(final Integer clientIdField, final Integer trackIndexField, final String mediaTitleField, final Boolean mediaFlagA, final Boolean mediaFlagB)
        {
            // The list state request holds the client id, a track index, a title and two Booleans.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetListState );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.trackIndexField, trackIndexField );
            _m.put( ValueFactoryBMWRemoting.mediaTitleField, mediaTitleField );
            _m.put( ValueFactoryBMWRemoting.mediaFlagA, mediaFlagA );
            _m.put( ValueFactoryBMWRemoting.mediaFlagB, mediaFlagB );
            // finishSetListState collects the result.
            return _begincall( _m );
        }

        public final Mailbox beginAddWidget(final Integer clientIdField, final Integer channel, final String filename, final Integer count)
        {
            // Four fields: client id, channel, a file name and a count.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtAddWidget );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.channel, channel );
            _m.put( ValueFactoryBMWRemoting.filename, filename );
            _m.put( ValueFactoryBMWRemoting.count, count );
            // The Integer answer to this request comes from finishAddWidget.
            return _begincall( _m );
        }

        public final Mailbox beginSetIntMapValue(final Integer clientIdField, final Integer eventId, final Map<?, ?> args)
        {
            // The event id and an argument map go with the client id; the map travels as one
            // field.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetIntMapValue );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.eventId, eventId );
            _m.put( ValueFactoryBMWRemoting.args, args );
            // finishSetIntMapValue completes this request.
            return _begincall( _m );
        }

        public final Mailbox beginSetObject(final Integer mode, final Object data)
        {
            // Unlike most set requests, this one carries no client id, only a mode and an untyped
            // data value.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetObject );
            _m.put( ValueFactoryBMWRemoting.mode, mode );
            _m.put( ValueFactoryBMWRemoting.data, data );
            // The reply is read by finishSetObject.
            return _begincall( _m );
        }

        public final Mailbox beginGetHandleMetaData(final Integer clientIdField, final String component)
        {
            // Asks for metadata of one component of a given client, as two fields.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtGetHandleMetaData );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.component, component );
            // The Map reply is unpacked by finishGetHandleMetaData.
            return _begincall( _m );
        }

        public final Mailbox beginSetShortValue(final Integer clientIdField, final String filename, final Short overlayId)
        {
            // Sends a file name and a Short overlay id alongside the client id.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetShortValue );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.filename, filename );
            _m.put( ValueFactoryBMWRemoting.overlayId, overlayId );
            // finishSetShortValue reads the reply.
            return _begincall( _m );
        }

        public final Mailbox beginSetShortText(final Integer clientIdField, final String filename, final Short overlayId, final String location)
        {
            // Same fields as beginSetShortValue plus a location string.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetShortText );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.filename, filename );
            _m.put( ValueFactoryBMWRemoting.overlayId, overlayId );
            _m.put( ValueFactoryBMWRemoting.location, location );
            // The mailbox is for finishSetShortText.
            return _begincall( _m );
        }

        public final Mailbox beginSetStringValue(final Integer clientIdField, final String propertyName, final String ident)
        {
            // Three fields: client id, property name, and the value under the ident key.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetStringValue );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.propertyName, propertyName );
            _m.put( ValueFactoryBMWRemoting.ident, ident );
            // finishSetStringValue completes this request.
            return _begincall( _m );
        }

        public final Mailbox beginSetStringInt(final Integer clientIdField, final String propertyName, final String ident, final Integer intervalLimit)
        {
            // Like beginSetStringValue, with an extra Integer under the intervalLimit key.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetStringInt );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.propertyName, propertyName );
            _m.put( ValueFactoryBMWRemoting.ident, ident );
            _m.put( ValueFactoryBMWRemoting.intervalLimit, intervalLimit );
            // The reply belongs to finishSetStringInt.
            return _begincall( _m );
        }

        public final Mailbox beginSetStringText(final Integer clientIdField, final String propertyName, final String ident, final String descriptionText)
        {
            // Adds a description text field to the property name and ident fields.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetStringText );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.propertyName, propertyName );
            _m.put( ValueFactoryBMWRemoting.ident, ident );
            _m.put( ValueFactoryBMWRemoting.descriptionText, descriptionText );
            // finishSetStringText completes this request.
            return _begincall( _m );
        }

        public final Mailbox beginSetStringData(final Integer clientIdField, final String propertyName, final String ident, final String descriptionText, final byte[] propertyBinaryValue)
        {
            // The fullest string-property request: it also carries raw bytes under
            // propertyBinaryValue.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetStringData );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.propertyName, propertyName );
            _m.put( ValueFactoryBMWRemoting.ident, ident );
            _m.put( ValueFactoryBMWRemoting.descriptionText, descriptionText );
            _m.put( ValueFactoryBMWRemoting.propertyBinaryValue, propertyBinaryValue );
            // finishSetStringData reads the peer's answer.
            return _begincall( _m );
        }

        public final Mailbox beginSetStringMap(final Integer clientIdField, final String appId, final Map<?, ?> attributesMap)
        {
            // Client id, an app id and a whole attribute map, each as one field.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetStringMap );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.appId, appId );
            _m.put( ValueFactoryBMWRemoting.attributesMap, attributesMap );
            // finishSetStringMap completes this request.
            return _begincall( _m );
        }

        public final Mailbox beginSetBytes(final Integer clientIdField, final byte[] data)
        {
            // Two fields: client id and the raw bytes under data.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetBytes );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.data, data );
            // The reply is read by finishSetBytes.
            return _begincall( _m );
        }

        public final Mailbox beginSendObject(final Object data)
        {
            // Single-field request with no client id; the Object is put under data without any
            // check.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSendObject );
            _m.put( ValueFactoryBMWRemoting.data, data );
            // finishSendObject completes it and wraps every checked exception.
            return _begincall( _m );
        }

        public final Mailbox beginInvokeCallback(final Object data, final Integer mode, final Integer index)
        {
            // Three fields: an untyped data value, a mode and an index.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtInvokeCallback );
            _m.put( ValueFactoryBMWRemoting.data, data );
            _m.put( ValueFactoryBMWRemoting.mode, mode );
            _m.put( ValueFactoryBMWRemoting.index, index );
            // The untyped Object result comes back through finishInvokeCallback.
            return _begincall( _m );
        }

        public final Mailbox beginGetMetaData(final String component)
        {
            // Only the component name is sent; there is no client id field.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtGetMetaData );
            _m.put( ValueFactoryBMWRemoting.component, component );
            // The Map reply is read by finishGetMetaData.
            return _begincall( _m );
        }

        public final Mailbox beginRegisterApp(final String labelText, final BMWRemoting.RHMIMetaData metaData)
        {
            // Registration sends a label text and a metadata record, each as one field.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtRegisterApp );
            _m.put( ValueFactoryBMWRemoting.labelText, labelText );
            _m.put( ValueFactoryBMWRemoting.metaData, metaData );
            // The Integer answer to the registration is read through finishRegisterApp.
            return _begincall( _m );
        }

        public final Mailbox beginRegisterAppVersion(final String labelText, final BMWRemoting.RHMIVersion rhmiVersion, final BMWRemoting.RHMIMetaData metaData)
        {
            // Same as beginRegisterApp with an added version record under rhmiVersion.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtRegisterAppVersion );
            _m.put( ValueFactoryBMWRemoting.labelText, labelText );
            _m.put( ValueFactoryBMWRemoting.rhmiVersion, rhmiVersion );
            _m.put( ValueFactoryBMWRemoting.metaData, metaData );
            // finishRegisterAppVersion returns the Integer reply.
            return _begincall( _m );
        }

        public final Mailbox beginSetAppProperty(final String labelText, final Integer instanceId, final String countValue)
        {
            // Three fields: label text, an instance id and a string under countValue.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetAppProperty );
            _m.put( ValueFactoryBMWRemoting.labelText, labelText );
            _m.put( ValueFactoryBMWRemoting.instanceId, instanceId );
            _m.put( ValueFactoryBMWRemoting.countValue, countValue );
            // The Integer result comes from finishSetAppProperty.
            return _begincall( _m );
        }

        public final Mailbox beginGetAppValue(final String labelText, final String key)
        {
            // Looks up a value by label text and key, each sent as a field.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtGetAppValue );
            _m.put( ValueFactoryBMWRemoting.labelText, labelText );
            _m.put( ValueFactoryBMWRemoting.key, key );
            // The String reply is read by finishGetAppValue.
            return _begincall( _m );
        }

        public final Mailbox beginStoreAppData(final String deviceId, final byte[] bluetoothAddress)
        {
            // Two fields: a device id string and an address byte array.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtStoreAppData );
            _m.put( ValueFactoryBMWRemoting.deviceId, deviceId );
            _m.put( ValueFactoryBMWRemoting.bluetoothAddress, bluetoothAddress );
            // finishStoreAppData returns the Integer answer.
            return _begincall( _m );
        }

        public final Mailbox beginSendBytes(final byte[] data)
        {
            // Sends only a byte array under data.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSendBytes );
            _m.put( ValueFactoryBMWRemoting.data, data );
            // finishSendBytes recognises only IllegalArgumentException and SecurityException as
            // checked types.
            return _begincall( _m );
        }

        public final Mailbox beginCheckVersion(final byte[] data, final BMWRemoting.VersionInfo version)
        {
            // Carries a byte payload and a version record, each under its own key.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtCheckVersion );
            _m.put( ValueFactoryBMWRemoting.data, data );
            _m.put( ValueFactoryBMWRemoting.version, version );
            // The String reply and the extra IllegalStateException case are handled in
            // finishCheckVersion.
            return _begincall( _m );
        }

        /**
         * Implement finishSendDiagnostics for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSendDiagnostics(final Mailbox _m) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // Blocks for mtSendDiagnosticsResult and drops its value. Only two checked types
                // are declared here, not the usual three.
                _endcall( _m, ValueFactoryBMWRemoting.mtSendDiagnosticsResult );
            } catch ( Exception _ex )
            {
                // ServiceException is tested first and IllegalArgumentException second, following
                // this method's throws clause.
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // A SecurityException from the peer is not declared here, so if it is checked it
                // is wrapped by this line.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishResumeAudio for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishResumeAudio(final Mailbox _m) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // Waits for mtResumeAudioResult and discards it; only ServiceException and
                // IllegalArgumentException are declared.
                _endcall( _m, ValueFactoryBMWRemoting.mtResumeAudioResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Any other checked exception, including any the other audio calls might raise, is
                // wrapped here.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishGetMode for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final Integer finishGetMode(final Mailbox _m) throws BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Casts the mtGetModeResult value to Integer. The throws set here is
                // ServiceException and SecurityException, without IllegalArgumentException.
                return (Integer) _endcall( _m, ValueFactoryBMWRemoting.mtGetModeResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // An IllegalArgumentException that is checked would be wrapped by this line,
                // because getMode does not declare it.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishStopAudio for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishStopAudio(final Mailbox _m) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // Blocks on mtStopAudioResult; the result is ignored.
                _endcall( _m, ValueFactoryBMWRemoting.mtStopAudioResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Falls back to wrapping for checked types outside the two declared ones.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetRotaryState for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetRotaryState(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Completes setRotaryState on the mtSetRotaryStateResult reply and discards its
                // value.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetRotaryStateResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Standard last-resort wrapping for the three-exception signature.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetButtonStates for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetButtonStates(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Waits for the mtSetButtonStatesResult reply; only success or an exception is
                // reported.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetButtonStatesResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Wraps any checked exception not matched above.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetVolumeState for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetVolumeState(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Blocks for mtSetVolumeStateResult and ignores its payload.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetVolumeStateResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Same final wrapping step as the other finish methods.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetColors for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetColors(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Completes setColors by waiting for mtSetColorsResult.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetColorsResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Undeclared checked exceptions leave as RuntimeException.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetSkipState for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetSkipState(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Awaits the mtSetSkipStateResult reply and drops the value.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetSkipStateResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Fallback wrapping, keeping the original exception as the cause.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetEnabledFlag for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetEnabledFlag(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Waits on mtSetEnabledFlagResult for the request sent by beginSetEnabledFlag.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetEnabledFlagResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Same final fallback as elsewhere.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetListState for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetListState(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Blocks for mtSetListStateResult; nothing is returned.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetListStateResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Wraps any checked exception that this signature cannot name.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSendPlaylistCommand for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSendPlaylistCommand(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Completes a playlist command on the mtSendPlaylistCommandResult reply.
                _endcall( _m, ValueFactoryBMWRemoting.mtSendPlaylistCommandResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Standard wrapper for undeclared checked exceptions.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetPlaybackState for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetPlaybackState(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Waits for mtSetPlaybackStateResult and discards its value.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetPlaybackStateResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Last-resort wrapping, under the same message format as the rest.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetActive for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetActive(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Blocks on the mtSetActiveResult reply so setActive returns only after the peer
                // answers.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetActiveResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Undeclared checked exceptions become RuntimeException here.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishReleaseAudio for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishReleaseAudio(final Mailbox _m) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // Waits for mtReleaseAudioResult; like the other audio calls it declares only
                // ServiceException and IllegalArgumentException.
                _endcall( _m, ValueFactoryBMWRemoting.mtReleaseAudioResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Wraps anything outside those two checked types.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishGetIndex for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final Integer finishGetIndex(final Mailbox _m) throws BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // The mtGetIndexResult value is cast to Integer, and null passes through as null.
                return (Integer) _endcall( _m, ValueFactoryBMWRemoting.mtGetIndexResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // getIndex declares no IllegalArgumentException, so a checked one would be wrapped
                // here.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishDisposeHandle for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishDisposeHandle(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Blocks for mtDisposeHandleResult and discards it.
                _endcall( _m, ValueFactoryBMWRemoting.mtDisposeHandleResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Same final fallback as the other three-exception methods.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetEnabled for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetEnabled(final Mailbox _m)
        {
            try
            {
                // No throws clause, so every checked exception from the mtSetEnabledResult wait is
                // wrapped.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetEnabledResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // The only exit for checked exceptions in setEnabled.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishAddStringPair for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final Integer finishAddStringPair(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Returns the Integer carried by the mtAddStringPairResult reply, or null if it
                // carried none.
                return (Integer) _endcall( _m, ValueFactoryBMWRemoting.mtAddStringPairResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Standard wrapping for undeclared checked exceptions.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishLogMessage for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishLogMessage(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Waits for mtLogMessageResult. Even a log call blocks its caller until the peer
                // replies.
                _endcall( _m, ValueFactoryBMWRemoting.mtLogMessageResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Wraps unexpected checked exceptions from the log call.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishEnableEvents for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishEnableEvents(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Blocks on mtEnableEventsResult and ignores the value.
                _endcall( _m, ValueFactoryBMWRemoting.mtEnableEventsResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Same fallback as elsewhere.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishInvokeCallback for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final Object finishInvokeCallback(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Returns the reply's result with no cast, since the declared type is Object. No
                // ClassCastException can arise here, and the caller must check the type itself.
                return _endcall( _m, ValueFactoryBMWRemoting.mtInvokeCallbackResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Wraps checked exceptions outside the three declared types.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetObject for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetObject(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Waits for mtSetObjectResult and drops the value.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetObjectResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Standard last-resort wrapping.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSendObject for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSendObject(final Mailbox _m)
        {
            try
            {
                // No throws clause: every checked exception from the mtSendObjectResult wait is
                // wrapped.
                _endcall( _m, ValueFactoryBMWRemoting.mtSendObjectResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // The only path out for checked exceptions raised while sending an object.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishGetSession for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final Object finishGetSession(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Like finishInvokeCallback, it returns the raw Object result uncast, so no cast
                // failure can happen here.
                return _endcall( _m, ValueFactoryBMWRemoting.mtGetSessionResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Wraps undeclared checked exceptions.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishAddStatus for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final Integer finishAddStatus(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Casts the mtAddStatusResult value to Integer.
                return (Integer) _endcall( _m, ValueFactoryBMWRemoting.mtAddStatusResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Same fallback wrapping as the other finish methods.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishDisableEvents for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishDisableEvents(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Blocks on mtDisableEventsResult; the value is discarded.
                _endcall( _m, ValueFactoryBMWRemoting.mtDisableEventsResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Standard wrapping for checked exceptions outside the declared set.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetBytes for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetBytes(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Waits for mtSetBytesResult and ignores it.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetBytesResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Last-resort wrapper.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetTargetBytes for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetTargetBytes(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Blocks for the mtSetTargetBytesResult reply.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetTargetBytesResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Same final fallback as elsewhere.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetFlag for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetFlag(final Mailbox _m)
        {
            try
            {
                // Declares no checked exceptions, so any checked exception from the
                // mtSetFlagResult wait is wrapped.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetFlagResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // The only exit for checked exceptions in setFlag.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishGetCount for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final Integer finishGetCount(final Mailbox _m) throws BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // The mtGetCountResult value is cast to Integer. The throws set is
                // ServiceException and SecurityException only.
                return (Integer) _endcall( _m, ValueFactoryBMWRemoting.mtGetCountResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Wraps anything else, including an IllegalArgumentException that is checked.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishStartAudio for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishStartAudio(final Mailbox _m) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // Waits for mtStartAudioResult; the declared checked types are ServiceException
                // and IllegalArgumentException.
                _endcall( _m, ValueFactoryBMWRemoting.mtStartAudioResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Fallback wrapping for other checked types.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetShortText for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetShortText(final Mailbox _m) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // Blocks on mtSetShortTextResult with the two-exception signature.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetShortTextResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Same final wrapping step.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetShortValue for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetShortValue(final Mailbox _m) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // Waits for mtSetShortValueResult and discards its value.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetShortValueResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Undeclared checked exceptions are wrapped.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetTargetShort for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetTargetShort(final Mailbox _m) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // Completes setTargetShort on its result reply.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetTargetShortResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Standard wrapping.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetDescription for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetDescription(final Mailbox _m) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // Blocks for mtSetDescriptionResult.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetDescriptionResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Fallback for checked exceptions outside the two declared types.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetMapMode for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetMapMode(final Mailbox _m) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // Waits for mtSetMapModeResult and ignores the value.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetMapModeResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Same last-resort wrapping.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishAddWidget for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final Integer finishAddWidget(final Mailbox _m) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // Returns the Integer from the mtAddWidgetResult reply. This finish method
                // declares only ServiceException and IllegalArgumentException.
                return (Integer) _endcall( _m, ValueFactoryBMWRemoting.mtAddWidgetResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Wraps other checked exceptions.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetIntData for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetIntData(final Mailbox _m) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // Blocks on mtSetIntDataResult.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetIntDataResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Standard fallback wrapping.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetTarget for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetTarget(final Mailbox _m) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // Waits for the mtSetTargetResult reply for beginSetTarget.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetTargetResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Same final wrapping step.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishGetHandle for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final Integer finishGetHandle(final Mailbox _m) throws BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // The mtGetHandleResult value is cast to Integer; null is passed through.
                return (Integer) _endcall( _m, ValueFactoryBMWRemoting.mtGetHandleResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Wraps checked exceptions outside ServiceException and SecurityException.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishGetName for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final String finishGetName(final Mailbox _m) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // Casts the mtGetNameResult value to String. A non-String result throws
                // ClassCastException, which is rethrown as is.
                return (String) _endcall( _m, ValueFactoryBMWRemoting.mtGetNameResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Fallback wrapping for undeclared checked types.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishPauseAudio for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishPauseAudio(final Mailbox _m) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
        {
            try
            {
                // Blocks on mtPauseAudioResult and discards its value.
                _endcall( _m, ValueFactoryBMWRemoting.mtPauseAudioResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Same final step as the other audio finish methods.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishGetId for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final Integer finishGetId(final Mailbox _m) throws BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Returns the Integer from the mtGetIdResult reply.
                return (Integer) _endcall( _m, ValueFactoryBMWRemoting.mtGetIdResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Wraps checked exceptions outside the two declared types.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        public final Mailbox beginGetVersion()
        {
            // The request has no fields: the message type alone tells the peer which operation is
            // wanted.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtGetVersion );
            // finishGetVersion turns the reply into a VersionInfo.
            return _begincall( _m );
        }

        public final Mailbox beginGetState(final Integer clientIdField)
        {
            // A single-field request carrying the client id.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtGetState );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            // The Integer state comes back through finishGetState.
            return _begincall( _m );
        }

        public final Mailbox beginReleaseConnection(final Integer clientIdField, final BMWRemoting.AVConnectionType connectionType)
        {
            // Same two fields as beginRequestConnection: client id and connection type.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtReleaseConnection );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.connectionType, connectionType );
            // finishReleaseConnection completes this request.
            return _begincall( _m );
        }

        public final Mailbox beginSetEnabledFlag(final Integer clientIdField, final Boolean e)
        {
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetEnabledFlag );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            // The Boolean goes under the enabledFlagField key, not the enabled key that
            // beginSetFlag uses.
            _m.put( ValueFactoryBMWRemoting.enabledFlagField, e );
            // The reply belongs to finishSetEnabledFlag.
            return _begincall( _m );
        }

        public final Mailbox beginSetTarget(final Integer clientIdField, final Integer channel)
        {
            // Client id plus a channel number.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetTarget );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.channel, channel );
            // finishSetTarget reads the reply with the two-exception signature.
            return _begincall( _m );
        }

        public final Mailbox beginSetTargetText(final Integer clientIdField, final Integer componentId, final Integer eventId, final String ident)
        {
            // Same four fields as beginSetIntText, sent under the mtSetTargetText type.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetTargetText );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.componentId, componentId );
            _m.put( ValueFactoryBMWRemoting.eventId, eventId );
            _m.put( ValueFactoryBMWRemoting.ident, ident );
            // finishSetTargetText completes this request.
            return _begincall( _m );
        }

        public final Mailbox beginSetTargetString(final Integer clientIdField, final Integer actionId, final String ident)
        {
            // Client id, action id and the string under the ident key.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetTargetString );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.actionId, actionId );
            _m.put( ValueFactoryBMWRemoting.ident, ident );
            // The reply is read by finishSetTargetString.
            return _begincall( _m );
        }

        public final Mailbox beginSetTargetName(final Integer clientIdField, final String ident)
        {
            // Two fields: client id and the name string under ident.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetTargetName );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.ident, ident );
            // finishSetTargetName completes this request.
            return _begincall( _m );
        }

        public final Mailbox beginSetTargetShort(final Integer clientIdField, final String filename, final Short overlayId)
        {
            // File name and Short overlay id, as in beginSetShortValue, sent under
            // mtSetTargetShort.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetTargetShort );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.filename, filename );
            _m.put( ValueFactoryBMWRemoting.overlayId, overlayId );
            // The reply belongs to finishSetTargetShort.
            return _begincall( _m );
        }

        public final Mailbox beginSetTargetValue(final Integer clientIdField, final String propertyName, final String ident)
        {
            // Property name and ident string alongside the client id.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetTargetValue );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.propertyName, propertyName );
            _m.put( ValueFactoryBMWRemoting.ident, ident );
            // finishSetTargetValue completes this request.
            return _begincall( _m );
        }

        public final Mailbox beginSetTargetBytes(final Integer clientIdField, final byte[] data)
        {
            // Client id and raw bytes under data.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetTargetBytes );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.data, data );
            // finishSetTargetBytes reads the reply.
            return _begincall( _m );
        }

        public final Mailbox beginRemoveApp(final String labelText)
        {
            // Only the label text is sent.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtRemoveApp );
            _m.put( ValueFactoryBMWRemoting.labelText, labelText );
            // finishRemoveApp declares IllegalArgumentException and SecurityException only.
            return _begincall( _m );
        }

        public final Mailbox beginAddStringPair(final String labelText, final String description)
        {
            // Label text plus a description string.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtAddStringPair );
            _m.put( ValueFactoryBMWRemoting.labelText, labelText );
            _m.put( ValueFactoryBMWRemoting.description, description );
            // The Integer answer comes from finishAddStringPair.
            return _begincall( _m );
        }

        public final Mailbox beginAddBinary(final String deviceId, final byte[] bluetoothAddress)
        {
            // Same two fields as beginStoreAppData, under the mtAddBinary type.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtAddBinary );
            _m.put( ValueFactoryBMWRemoting.deviceId, deviceId );
            _m.put( ValueFactoryBMWRemoting.bluetoothAddress, bluetoothAddress );
            // finishAddBinary returns the Integer and declares no checked exceptions.
            return _begincall( _m );
        }

        public final Mailbox beginDecodeBytes(final byte[] data)
        {
            // Sends a byte array under data.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtDecodeBytes );
            _m.put( ValueFactoryBMWRemoting.data, data );
            // finishDecodeBytes casts the reply's value back to a byte array.
            return _begincall( _m );
        }

        /**
         * Implement finishGetMetaData for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final Map<?, ?> finishGetMetaData(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // The mtGetMetaDataResult value is cast to a wildcard Map. A non-Map value throws
                // ClassCastException, which is rethrown unchanged.
                return (Map<?, ?>) _endcall( _m, ValueFactoryBMWRemoting.mtGetMetaDataResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Standard wrapping for undeclared checked exceptions.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        public final Mailbox beginGetSession()
        {
            // No fields: the message type alone identifies the session request.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtGetSession );
            // finishGetSession returns the untyped result.
            return _begincall( _m );
        }

        public final Mailbox beginStopSession(final Integer clientIdField)
        {
            // Carries only the client id.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtStopSession );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            // finishStopSession completes it.
            return _begincall( _m );
        }

        public final Mailbox beginSetActive(final Integer clientIdField, final Boolean a)
        {
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetActive );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            // The Boolean is stored under the activeField key.
            _m.put( ValueFactoryBMWRemoting.activeField, a );
            // The reply is read by finishSetActive.
            return _begincall( _m );
        }

        public final Mailbox beginSetLabel(final Integer clientIdField, final String ident)
        {
            // Client id and the label string under ident.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetLabel );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.ident, ident );
            // finishSetLabel completes this request.
            return _begincall( _m );
        }

        public final Mailbox beginGetStatus(final String labelText)
        {
            // Only the label text is sent.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtGetStatus );
            _m.put( ValueFactoryBMWRemoting.labelText, labelText );
            // The Integer status comes from finishGetStatus.
            return _begincall( _m );
        }

        public final Mailbox beginAddStatus(final String labelText, final String deviceId)
        {
            // Label text and device id, each under its own key.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtAddStatus );
            _m.put( ValueFactoryBMWRemoting.labelText, labelText );
            _m.put( ValueFactoryBMWRemoting.deviceId, deviceId );
            // finishAddStatus returns the Integer answer.
            return _begincall( _m );
        }

        public final Mailbox beginGetCount()
        {
            // A request with no fields.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtGetCount );
            // The Integer count comes from finishGetCount.
            return _begincall( _m );
        }

        public final Mailbox beginClearState(final Integer clientIdField)
        {
            // Carries only the client id.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtClearState );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            // finishClearState completes it.
            return _begincall( _m );
        }

        public final Mailbox beginSetDescription(final Integer clientIdField, final String filename)
        {
            // The file name argument is put under the filename key.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetDescription );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            _m.put( ValueFactoryBMWRemoting.filename, filename );
            // finishSetDescription reads the reply.
            return _begincall( _m );
        }

        /**
         * Implement finishSendBytes for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSendBytes(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException
        {
            try
            {
                // Blocks for mtSendBytesResult. The declared checked types are
                // IllegalArgumentException and SecurityException.
                _endcall( _m, ValueFactoryBMWRemoting.mtSendBytesResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Wraps a ServiceException or any other checked exception not in that pair.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        public final Mailbox beginGetHandle()
        {
            // A request with no fields.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtGetHandle );
            // The Integer handle comes back through finishGetHandle.
            return _begincall( _m );
        }

        public final Mailbox beginReleaseHandle(final Integer clientIdField)
        {
            // Carries only the client id.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtReleaseHandle );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            // finishReleaseHandle completes it.
            return _begincall( _m );
        }

        /**
         * Implement finishDecodeBytes for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final byte[] finishDecodeBytes(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException
        {
            try
            {
                // The mtDecodeBytesResult value is cast to byte[]. Null passes through, and any
                // other type throws ClassCastException.
                return (byte[]) _endcall( _m, ValueFactoryBMWRemoting.mtDecodeBytesResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Wraps checked exceptions outside IllegalArgumentException and SecurityException.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishCheckVersion for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final String finishCheckVersion(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.IllegalStateException, BMWRemoting.SecurityException
        {
            try
            {
                // Casts the mtCheckVersionResult value to String. This is the only finish method
                // here that also declares IllegalStateException.
                return (String) _endcall( _m, ValueFactoryBMWRemoting.mtCheckVersionResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                // The IllegalStateException checked here is the interface's nested type, not
                // java.lang.IllegalStateException.
                if ( _ex instanceof BMWRemoting.IllegalStateException ) throw (BMWRemoting.IllegalStateException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Wraps any other checked exception.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        public final Mailbox beginGetId()
        {
            // A request with no fields.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtGetId );
            // The Integer id comes from finishGetId.
            return _begincall( _m );
        }

        public final Mailbox beginReleaseId(final Integer clientIdField)
        {
            // Carries only the client id.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtReleaseId );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            // finishReleaseId completes it.
            return _begincall( _m );
        }

        /**
         * Implement finishGetAppValue for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final String finishGetAppValue(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException
        {
            try
            {
                // Casts the mtGetAppValueResult value to String.
                return (String) _endcall( _m, ValueFactoryBMWRemoting.mtGetAppValueResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Standard wrapping for checked types outside the declared pair.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        public final Mailbox beginGetMode()
        {
            // A request with no fields.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtGetMode );
            // finishGetMode returns the Integer mode.
            return _begincall( _m );
        }

        public final Mailbox beginSetMode(final Integer clientIdField)
        {
            // Carries only the client id.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetMode );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            // finishSetMode completes it.
            return _begincall( _m );
        }

        public final Mailbox beginGetIndex()
        {
            // A request with no fields.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtGetIndex );
            // The Integer comes from finishGetIndex.
            return _begincall( _m );
        }

        public final Mailbox beginSetIndex(final Integer clientIdField)
        {
            // Carries only the client id.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtSetIndex );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            // finishSetIndex completes it.
            return _begincall( _m );
        }

        /**
         * Implement finishRemoveApp for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishRemoveApp(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException
        {
            try
            {
                // Blocks for mtRemoveAppResult and discards its value.
                _endcall( _m, ValueFactoryBMWRemoting.mtRemoveAppResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Wraps checked exceptions outside IllegalArgumentException and SecurityException.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishRegisterAppVersion for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final Integer finishRegisterAppVersion(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Returns the Integer from the mtRegisterAppVersionResult reply.
                return (Integer) _endcall( _m, ValueFactoryBMWRemoting.mtRegisterAppVersionResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Standard final wrapping.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        public final Mailbox beginPollEvent(final Integer clientIdField)
        {
            // Carries only the client id.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtPollEvent );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            // finishPollEvent completes it and declares no checked exceptions.
            return _begincall( _m );
        }

        /**
         * Implement finishRegisterApp for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final Integer finishRegisterApp(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Returns the Integer from the mtRegisterAppResult reply, or null if there was
                // none.
                return (Integer) _endcall( _m, ValueFactoryBMWRemoting.mtRegisterAppResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Same fallback as elsewhere.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        public final Mailbox beginResetEvent(final Integer clientIdField)
        {
            // Carries only the client id.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtResetEvent );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            // finishResetEvent completes it.
            return _begincall( _m );
        }

        /**
         * Implement finishGetHandleMetaData for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final Map<?, ?> finishGetHandleMetaData(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // The mtGetHandleMetaDataResult value is cast to a wildcard Map.
                return (Map<?, ?>) _endcall( _m, ValueFactoryBMWRemoting.mtGetHandleMetaDataResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Wraps undeclared checked exceptions.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        public final Mailbox beginNotifyEvent(final Integer clientIdField)
        {
            // Carries only the client id.
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtNotifyEvent );
            _m.put( ValueFactoryBMWRemoting.clientIdField, clientIdField );
            // finishNotifyEvent completes it.
            return _begincall( _m );
        }

        /**
         * Implement finishUploadResource for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final Boolean finishUploadResource(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Casts the mtUploadResourceResult value to Boolean. A null Boolean reaches the
                // caller as null.
                return (Boolean) _endcall( _m, ValueFactoryBMWRemoting.mtUploadResourceResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Standard fallback wrapping.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        public final Mailbox beginEnableEvents(final Integer idArg)
        {
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtEnableEvents );
            // The idArg parameter is stored under the clientIdField key.
            _m.put( ValueFactoryBMWRemoting.clientIdField, idArg );
            // finishEnableEvents completes this request.
            return _begincall( _m );
        }

        public final Mailbox beginDisableEvents(final Integer idArg)
        {
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtDisableEvents );
            // Same key use as beginEnableEvents: idArg goes under clientIdField.
            _m.put( ValueFactoryBMWRemoting.clientIdField, idArg );
            // finishDisableEvents completes it.
            return _begincall( _m );
        }

        /**
         * Implement finishSetResource for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetResource(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Blocks for mtSetResourceResult and ignores its value.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetResourceResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Same final wrapping step.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        public final Mailbox beginStartAudio(final Integer idArg)
        {
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtStartAudio );
            // The idArg value travels under the clientIdField key.
            _m.put( ValueFactoryBMWRemoting.clientIdField, idArg );
            // finishStartAudio completes it.
            return _begincall( _m );
        }

        /**
         * Implement finishActivate for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishActivate(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Waits for mtActivateResult and discards its value.
                _endcall( _m, ValueFactoryBMWRemoting.mtActivateResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Standard fallback for undeclared checked exceptions.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        public final Mailbox beginGetName(final Integer idArg)
        {
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtGetName );
            // idArg is stored under clientIdField.
            _m.put( ValueFactoryBMWRemoting.clientIdField, idArg );
            // The String name comes from finishGetName.
            return _begincall( _m );
        }

        /**
         * Implement finishSetSource for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetSource(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Blocks for mtSetSourceResult.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetSourceResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Same final wrapping step.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishGetState for client call.
         * @param _m the mailbox from the _begin call.
         * @return return message processed by remote.
         */
        public final Integer finishGetState(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Casts the mtGetStateResult value to Integer.
                return (Integer) _endcall( _m, ValueFactoryBMWRemoting.mtGetStateResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Standard fallback wrapping.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        public final Mailbox beginPauseAudio(final Integer idArg)
        {
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtPauseAudio );
            // idArg goes under the clientIdField key.
            _m.put( ValueFactoryBMWRemoting.clientIdField, idArg );
            // finishPauseAudio completes it.
            return _begincall( _m );
        }

        public final Mailbox beginResumeAudio(final Integer idArg)
        {
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtResumeAudio );
            // idArg goes under clientIdField.
            _m.put( ValueFactoryBMWRemoting.clientIdField, idArg );
            // finishResumeAudio completes it.
            return _begincall( _m );
        }

        /**
         * Implement finishSetIntMap for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetIntMap(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Waits for mtSetIntMapResult and ignores its value.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetIntMapResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Wraps undeclared checked exceptions.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        public final Mailbox beginStopAudio(final Integer idArg)
        {
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtStopAudio );
            // idArg goes under clientIdField.
            _m.put( ValueFactoryBMWRemoting.clientIdField, idArg );
            // finishStopAudio completes it.
            return _begincall( _m );
        }

        /**
         * Implement finishSetIntObject for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetIntObject(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Blocks for the mtSetIntObjectResult reply.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetIntObjectResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Same final wrapping.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        public final Mailbox beginReleaseAudio(final Integer idArg)
        {
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtReleaseAudio );
            // idArg goes under clientIdField.
            _m.put( ValueFactoryBMWRemoting.clientIdField, idArg );
            // finishReleaseAudio completes it.
            return _begincall( _m );
        }

        /**
         * Implement finishSetIntString for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetIntString(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Waits for mtSetIntStringResult.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetIntStringResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Standard fallback wrapping.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        public final Mailbox beginDisposeHandle(final Integer idArg)
        {
            final Message _m = _newMessage( ValueFactoryBMWRemoting.mtDisposeHandle );
            // idArg goes under clientIdField.
            _m.put( ValueFactoryBMWRemoting.clientIdField, idArg );
            // finishDisposeHandle completes it.
            return _begincall( _m );
        }

        /**
         * Implement finishSetTargetString for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetTargetString(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Blocks for the mtSetTargetStringResult reply.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetTargetStringResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Same final wrapping step.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetIntegerFlag for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetIntegerFlag(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Waits for mtSetIntegerFlagResult and discards its value.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetIntegerFlagResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Wraps undeclared checked exceptions.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetIntText for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetIntText(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Blocks for mtSetIntTextResult.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetIntTextResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Standard fallback.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetTargetText for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetTargetText(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Waits for the mtSetTargetTextResult reply.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetTargetTextResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Same last-resort wrapping.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishSetIntMapValue for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishSetIntMapValue(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Blocks for mtSetIntMapValueResult and ignores its value.
                _endcall( _m, ValueFactoryBMWRemoting.mtSetIntMapValueResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Wraps undeclared checked exceptions.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishStopSession for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishStopSession(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Waits for mtStopSessionResult.
                _endcall( _m, ValueFactoryBMWRemoting.mtStopSessionResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // Standard fallback wrapping.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }

        /**
         * Implement finishWritePersistentResource for client call.
         * @param _m the mailbox from the _begin call.
         */
        public final void finishWritePersistentResource(final Mailbox _m) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
        {
            try
            {
                // Blocks for mtWritePersistentResourceResult. The write has no result value to
                // return.
                _endcall( _m, ValueFactoryBMWRemoting.mtWritePersistentResourceResult );
            } catch ( Exception _ex )
            {
                if ( _ex instanceof BMWRemoting.IllegalArgumentException ) throw (BMWRemoting.IllegalArgumentException) _ex;
                if ( _ex instanceof BMWRemoting.ServiceException ) throw (BMWRemoting.ServiceException) _ex;
                if ( _ex instanceof BMWRemoting.SecurityException ) throw (BMWRemoting.SecurityException) _ex;
                if ( _ex instanceof RuntimeException ) throw (RuntimeException) _ex;
                // The final wrapping step of the last finish method, the same as all the others.
                throw new RuntimeException( "unexpected exception from peer: "+_ex, _ex );
            }
        }
    }

    /**
     * Mailbox async interface.
     */
    public final _Async async = new _Async();

    /**
     * Deprecated Mailbox async interface.
     */
    @Deprecated
    public final _Async deprecatedAsync = async;

    @Override
    public final Boolean uploadResource(final Integer clientIdField, final BMWRemoting.RHMIResourceType diagnostics, final String description, final Integer count, final byte[] hash)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Builds and sends the upload request, then blocks at once for its Boolean reply. The
        // mailbox never reaches the caller, so the split-call form offers nothing extra here.
        return async.finishUploadResource(async.beginUploadResource(clientIdField, diagnostics, description, count, hash));
    }

    @Override
    public final Integer addWidget(final Integer clientIdField, final Integer channel, final String filename, final Integer count)
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // Blocking form of addWidget: begin then finish on the shared async instance, returning
        // the Integer reply.
        return async.finishAddWidget(async.beginAddWidget(clientIdField, channel, filename, count));
    }

    @Override
    public final Integer registerApp(final String labelText, final BMWRemoting.RHMIMetaData metaData)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Registers through one round trip and hands back the Integer the peer returns.
        return async.finishRegisterApp(async.beginRegisterApp(labelText, metaData));
    }

    @Override
    public final Integer registerAppVersion(final String labelText, final BMWRemoting.RHMIVersion rhmiVersion, final BMWRemoting.RHMIMetaData metaData)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Same as registerApp, with the version record sent too.
        return async.finishRegisterAppVersion(async.beginRegisterAppVersion(labelText, rhmiVersion, metaData));
    }

    @Override
    public final Integer setAppProperty(final String labelText, final Integer instanceId, final String countValue)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // One blocking round trip that returns the peer's Integer for the property set.
        return async.finishSetAppProperty(async.beginSetAppProperty(labelText, instanceId, countValue));
    }

    @Override
    public final Integer storeAppData(final String deviceId, final byte[] bluetoothAddress)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Sends the device id and address bytes and waits for the Integer reply.
        return async.finishStoreAppData(async.beginStoreAppData(deviceId, bluetoothAddress));
    }

    @Override
    public final Object invokeCallback(final Object data, final Integer mode, final Integer index)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Returns the untyped callback result without any cast.
        return async.finishInvokeCallback(async.beginInvokeCallback(data, mode, index));
    }

    @Override
    public final String getAppValue(final String labelText, final String key)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException
    {
        // Blocking lookup that returns the String reply or throws one of two checked types.
        return async.finishGetAppValue(async.beginGetAppValue(labelText, key));
    }

    @Override
    public final String checkVersion(final byte[] data, final BMWRemoting.VersionInfo version)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.IllegalStateException, BMWRemoting.SecurityException
    {
        // The one blocking method that can throw IllegalStateException, passed on from
        // finishCheckVersion.
        return async.finishCheckVersion(async.beginCheckVersion(data, version));
    }

    @Override
    public final Map<?, ?> readPersistentResources(final BMWRemoting.PersistentResourceType diagnostics)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Fetches the persistent resources Map in a single blocking call.
        return async.finishReadPersistentResources(async.beginReadPersistentResources(diagnostics));
    }

    @Override
    public final Map<?, ?> getHandleMetaData(final Integer clientIdField, final String component)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Blocking metadata lookup for one component of a client.
        return async.finishGetHandleMetaData(async.beginGetHandleMetaData(clientIdField, component));
    }

    @Override
    public final Map<?, ?> getMetaData(final String component)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Component-level metadata lookup, with no client id.
        return async.finishGetMetaData(async.beginGetMetaData(component));
    }

    @Override
    public final void writePersistentResource(final BMWRemoting.PersistentResourceType diagnostics, final Integer resourceId, final byte[] data)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Sends the write and returns only after the peer has replied.
        async.finishWritePersistentResource(async.beginWritePersistentResource(diagnostics, resourceId, data));
    }

    @Override
    public final void activate(final Integer clientIdField)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Activates a client and waits for confirmation.
        async.finishActivate(async.beginActivate(clientIdField));
    }

    @Override
    public final void requestConnection(final Integer clientIdField, final BMWRemoting.AVConnectionType connectionType)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Requests the AV connection and blocks until the peer answers.
        async.finishRequestConnection(async.beginRequestConnection(clientIdField, connectionType));
    }

    @Override
    public final void setPlayerState(final Integer clientIdField, final BMWRemoting.AVConnectionType connectionType, final BMWRemoting.AVPlayerState playerState)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Sends the player state and waits for the reply.
        async.finishSetPlayerState(async.beginSetPlayerState(clientIdField, connectionType, playerState));
    }

    @Override
    public final void setButtonStates(final Integer clientIdField, final BMWRemoting.ButtonState button1, final BMWRemoting.ButtonState button2, final BMWRemoting.ButtonState button3, final BMWRemoting.ButtonState button4, final BMWRemoting.ButtonState button5, final BMWRemoting.ButtonState button6, final BMWRemoting.ButtonState buttonStateFieldG)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Forwards all eight arguments in order, then waits for the reply.
        async.finishSetButtonStates(async.beginSetButtonStates(clientIdField, button1, button2, button3, button4, button5, button6, buttonStateFieldG));
    }

    @Override
    public final void logMessage(final Integer clientIdField, final BMWRemoting.LogLevel level, final String logMessage)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Blocks until the peer has acknowledged the log message.
        async.finishLogMessage(async.beginLogMessage(clientIdField, level, logMessage));
    }

    @Override
    public final void setMapMode(final Integer clientIdField, final BMWRemoting.MapMode mode)
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // The two-exception signature matches finishSetMapMode.
        async.finishSetMapMode(async.beginSetMapMode(clientIdField, mode));
    }

    @Override
    public final void setPlaybackState(final Integer clientIdField, final BMWRemoting.PlaybackState state)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Blocking wrapper for the playback state request.
        async.finishSetPlaybackState(async.beginSetPlaybackState(clientIdField, state));
    }

    @Override
    public final void sendPlaylistCommand(final Integer clientIdField, final BMWRemoting.PlaylistCommand command, final Integer index)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Sends the playlist command and waits for the reply.
        async.finishSendPlaylistCommand(async.beginSendPlaylistCommand(clientIdField, command, index));
    }

    @Override
    public final void setResource(final Integer clientIdField, final BMWRemoting.RHMIResourceType diagnostics, final byte[] data)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Uploads the resource bytes and waits for confirmation.
        async.finishSetResource(async.beginSetResource(clientIdField, diagnostics, data));
    }

    @Override
    public final void setSkipState(final Integer clientIdField, final BMWRemoting.SkipState skipStateField)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Blocking skip state update.
        async.finishSetSkipState(async.beginSetSkipState(clientIdField, skipStateField));
    }

    @Override
    public final void sendDiagnostics(final Integer clientIdField, final BMWRemoting.VDSDiagnosticsType diagnostics, final byte[] data)
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // Sends diagnostics and waits; only ServiceException and IllegalArgumentException can come
        // out as checked types.
        async.finishSendDiagnostics(async.beginSendDiagnostics(clientIdField, diagnostics, data));
    }

    @Override
    public final void setVoicePriority(final Integer clientIdField, final BMWRemoting.VoicePriorityType priority, final Map<?, ?> filterType)
    {
        // Declares no checked exceptions; failures arrive as RuntimeException.
        async.finishSetVoicePriority(async.beginSetVoicePriority(clientIdField, priority, filterType));
    }

    @Override
    public final void setVolumeState(final Integer clientIdField, final BMWRemoting.VolumeState volumeStateField)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Blocking volume state update.
        async.finishSetVolumeState(async.beginSetVolumeState(clientIdField, volumeStateField));
    }

    @Override
    public final void setFlag(final Integer clientIdField, final Boolean f)
    {
        // No throws clause, matching finishSetFlag.
        async.finishSetFlag(async.beginSetFlag(clientIdField, f));
    }

    @Override
    public final void setSource(final Integer clientIdField, final Integer offsetValue)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Sends the source offset and waits for the reply.
        async.finishSetSource(async.beginSetSource(clientIdField, offsetValue));
    }

    @Override
    public final void setEnabled(final Integer clientIdField, final Integer priority, final Boolean e)
    {
        // Blocking call with no declared checked exceptions.
        async.finishSetEnabled(async.beginSetEnabled(clientIdField, priority, e));
    }

    @Override
    public final void setRotaryState(final Integer clientIdField, final Integer pos, final Boolean accelOn, final Boolean overflow, final BMWRemoting.RotaryTilt rotaryTiltField, final BMWRemoting.ButtonState pushField)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Forwards all six rotary arguments, then blocks until the reply arrives.
        async.finishSetRotaryState(async.beginSetRotaryState(clientIdField, pos, accelOn, overflow, rotaryTiltField, pushField));
    }

    @Override
    public final void setIntegerFlag(final Integer clientIdField, final Integer actionId, final Integer columnValue, final Boolean f)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Sends the flag for an action and column, then waits.
        async.finishSetIntegerFlag(async.beginSetIntegerFlag(clientIdField, actionId, columnValue, f));
    }

    @Override
    public final void setColors(final Integer clientIdField, final Integer presetFieldA, final Integer presetFieldB, final Integer presetFieldC, final Integer presetFieldD, final Integer presetFieldE, final Integer presetFieldF, final Integer presetFieldG)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Forwards all seven preset values in order, then waits for the reply.
        async.finishSetColors(async.beginSetColors(clientIdField, presetFieldA, presetFieldB, presetFieldC, presetFieldD, presetFieldE, presetFieldF, presetFieldG));
    }

    @Override
    public final void setIntText(final Integer clientIdField, final Integer componentId, final Integer eventId, final String ident)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Blocking wrapper around setIntText.
        async.finishSetIntText(async.beginSetIntText(clientIdField, componentId, eventId, ident));
    }

    @Override
    public final void setIntMap(final Integer clientIdField, final Integer componentId, final Integer priorityValue, final Map<?, ?> attributesMap)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Sends the attribute map and waits for the reply.
        async.finishSetIntMap(async.beginSetIntMap(clientIdField, componentId, priorityValue, attributesMap));
    }

    @Override
    public final void setIntData(final Integer clientIdField, final Integer channel, final Integer priority, final byte[] data)
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // Uses the two-exception signature of finishSetIntData.
        async.finishSetIntData(async.beginSetIntData(clientIdField, channel, priority, data));
    }

    @Override
    public final void setIntObject(final Integer clientIdField, final Integer colorValue, final Object payloadValue)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Sends the untyped payload and waits for the reply.
        async.finishSetIntObject(async.beginSetIntObject(clientIdField, colorValue, payloadValue));
    }

    @Override
    public final void setIntString(final Integer clientIdField, final Integer actionId, final String ident)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Blocking wrapper around setIntString.
        async.finishSetIntString(async.beginSetIntString(clientIdField, actionId, ident));
    }

    @Override
    public final void setListState(final Integer clientIdField, final Integer trackIndexField, final String mediaTitleField, final Boolean mediaFlagA, final Boolean mediaFlagB)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Sends the list state and waits.
        async.finishSetListState(async.beginSetListState(clientIdField, trackIndexField, mediaTitleField, mediaFlagA, mediaFlagB));
    }

    @Override
    public final void setIntMapValue(final Integer clientIdField, final Integer eventId, final Map<?, ?> args)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Sends the event arguments map and waits for the reply.
        async.finishSetIntMapValue(async.beginSetIntMapValue(clientIdField, eventId, args));
    }

    @Override
    public final void setObject(final Integer mode, final Object data)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Blocking call without a client id.
        async.finishSetObject(async.beginSetObject(mode, data));
    }

    @Override
    public final void setShortValue(final Integer clientIdField, final String filename, final Short overlayId)
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // Sends the file name and overlay id, then blocks.
        async.finishSetShortValue(async.beginSetShortValue(clientIdField, filename, overlayId));
    }

    @Override
    public final void setShortText(final Integer clientIdField, final String filename, final Short overlayId, final String location)
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // Same as setShortValue, with a location, then blocks.
        async.finishSetShortText(async.beginSetShortText(clientIdField, filename, overlayId, location));
    }

    @Override
    public final void setStringValue(final Integer clientIdField, final String propertyName, final String ident)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Blocking string property set.
        async.finishSetStringValue(async.beginSetStringValue(clientIdField, propertyName, ident));
    }

    @Override
    public final void setStringInt(final Integer clientIdField, final String propertyName, final String ident, final Integer intervalLimit)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Adds an interval limit to the property set, then blocks.
        async.finishSetStringInt(async.beginSetStringInt(clientIdField, propertyName, ident, intervalLimit));
    }

    @Override
    public final void setStringText(final Integer clientIdField, final String propertyName, final String ident, final String descriptionText)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Blocking string property set with a description.
        async.finishSetStringText(async.beginSetStringText(clientIdField, propertyName, ident, descriptionText));
    }

    @Override
    public final void setStringData(final Integer clientIdField, final String propertyName, final String ident, final String descriptionText, final byte[] propertyBinaryValue)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Property set with binary value, completed in one blocking round trip.
        async.finishSetStringData(async.beginSetStringData(clientIdField, propertyName, ident, descriptionText, propertyBinaryValue));
    }

    @Override
    public final void setStringMap(final Integer clientIdField, final String appId, final Map<?, ?> attributesMap)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Sends the app's attribute map and waits for the reply.
        async.finishSetStringMap(async.beginSetStringMap(clientIdField, appId, attributesMap));
    }

    @Override
    public final void setBytes(final Integer clientIdField, final byte[] data)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Sends raw bytes for a client and waits.
        async.finishSetBytes(async.beginSetBytes(clientIdField, data));
    }

    @Override
    public final void sendObject(final Object data)
    {
        // No declared checked exceptions; a failure surfaces as RuntimeException.
        async.finishSendObject(async.beginSendObject(data));
    }

    @Override
    public final void sendBytes(final byte[] data)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException
    {
        // Sends raw bytes without a client id and waits for the reply.
        async.finishSendBytes(async.beginSendBytes(data));
    }

    @Override
    public final BMWRemoting.VersionInfo getVersion()
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Fetches the peer's version in one blocking call.
        return async.finishGetVersion(async.beginGetVersion());
    }

    @Override
    public final Integer getState(final Integer clientIdField)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Blocking state query for a client.
        return async.finishGetState(async.beginGetState(clientIdField));
    }

    @Override
    public final Integer addStringPair(final String labelText, final String description)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Adds the string pair and returns the peer's Integer.
        return async.finishAddStringPair(async.beginAddStringPair(labelText, description));
    }

    @Override
    public final Integer addBinary(final String deviceId, final byte[] bluetoothAddress)
    {
        // Returns the Integer reply and declares no checked exceptions.
        return async.finishAddBinary(async.beginAddBinary(deviceId, bluetoothAddress));
    }

    @Override
    public final void releaseConnection(final Integer clientIdField, final BMWRemoting.AVConnectionType connectionType)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Releases the AV connection and waits for confirmation.
        async.finishReleaseConnection(async.beginReleaseConnection(clientIdField, connectionType));
    }

    @Override
    public final void setEnabledFlag(final Integer clientIdField, final Boolean e)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Blocking wrapper for the enabled flag.
        async.finishSetEnabledFlag(async.beginSetEnabledFlag(clientIdField, e));
    }

    @Override
    public final void setTarget(final Integer clientIdField, final Integer channel)
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // Sends the target channel and waits for the reply.
        async.finishSetTarget(async.beginSetTarget(clientIdField, channel));
    }

    @Override
    public final void setTargetText(final Integer clientIdField, final Integer componentId, final Integer eventId, final String ident)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Blocking wrapper around setTargetText.
        async.finishSetTargetText(async.beginSetTargetText(clientIdField, componentId, eventId, ident));
    }

    @Override
    public final void setTargetString(final Integer clientIdField, final Integer actionId, final String ident)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Blocking wrapper around setTargetString.
        async.finishSetTargetString(async.beginSetTargetString(clientIdField, actionId, ident));
    }

    @Override
    public final void setTargetName(final Integer clientIdField, final String ident)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Sends the target name and waits.
        async.finishSetTargetName(async.beginSetTargetName(clientIdField, ident));
    }

    @Override
    public final void setTargetShort(final Integer clientIdField, final String filename, final Short overlayId)
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // Sends the file name and overlay id under the target variant, then blocks.
        async.finishSetTargetShort(async.beginSetTargetShort(clientIdField, filename, overlayId));
    }

    @Override
    public final void setTargetValue(final Integer clientIdField, final String propertyName, final String ident)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Blocking wrapper around setTargetValue.
        async.finishSetTargetValue(async.beginSetTargetValue(clientIdField, propertyName, ident));
    }

    @Override
    public final void setTargetBytes(final Integer clientIdField, final byte[] data)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Sends target bytes and waits for the reply.
        async.finishSetTargetBytes(async.beginSetTargetBytes(clientIdField, data));
    }

    @Override
    public final void removeApp(final String labelText)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException
    {
        // Removes the app identified by label text, waiting for confirmation.
        async.finishRemoveApp(async.beginRemoveApp(labelText));
    }

    @Override
    public final byte[] decodeBytes(final byte[] data)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException
    {
        // Sends bytes and returns the byte array the peer gives back.
        return async.finishDecodeBytes(async.beginDecodeBytes(data));
    }

    @Override
    public final Integer getStatus(final String labelText)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Blocking status query by label text.
        return async.finishGetStatus(async.beginGetStatus(labelText));
    }

    @Override
    public final Integer addStatus(final String labelText, final String deviceId)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Adds a status entry and returns the peer's Integer.
        return async.finishAddStatus(async.beginAddStatus(labelText, deviceId));
    }

    @Override
    public final Object getSession()
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Returns the untyped session object from the peer.
        return async.finishGetSession(async.beginGetSession());
    }

    @Override
    public final void stopSession(final Integer clientIdField)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Stops the client's session and waits for confirmation.
        async.finishStopSession(async.beginStopSession(clientIdField));
    }

    @Override
    public final void setActive(final Integer clientIdField, final Boolean a)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Blocking active-state update.
        async.finishSetActive(async.beginSetActive(clientIdField, a));
    }

    @Override
    public final void setLabel(final Integer clientIdField, final String ident)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Sends the label string and waits for the reply.
        async.finishSetLabel(async.beginSetLabel(clientIdField, ident));
    }

    @Override
    public final Integer getCount()
        throws BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Fetches the count in one blocking call.
        return async.finishGetCount(async.beginGetCount());
    }

    @Override
    public final void clearState(final Integer clientIdField)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Clears the client's state and waits for confirmation.
        async.finishClearState(async.beginClearState(clientIdField));
    }

    @Override
    public final void setDescription(final Integer clientIdField, final String filename)
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // Sends the description file name and waits for the reply.
        async.finishSetDescription(async.beginSetDescription(clientIdField, filename));
    }

    @Override
    public final Integer getHandle()
        throws BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Fetches a handle in one blocking call.
        return async.finishGetHandle(async.beginGetHandle());
    }

    @Override
    public final void releaseHandle(final Integer clientIdField)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Releases the handle and waits for confirmation.
        async.finishReleaseHandle(async.beginReleaseHandle(clientIdField));
    }

    @Override
    public final Integer getId()
        throws BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Fetches an id in one blocking call.
        return async.finishGetId(async.beginGetId());
    }

    @Override
    public final void releaseId(final Integer clientIdField)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Releases the id and waits for confirmation.
        async.finishReleaseId(async.beginReleaseId(clientIdField));
    }

    @Override
    public final Integer getMode()
        throws BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Fetches the mode in one blocking call.
        return async.finishGetMode(async.beginGetMode());
    }

    @Override
    public final void setMode(final Integer clientIdField)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Sends the mode request and waits for the reply.
        async.finishSetMode(async.beginSetMode(clientIdField));
    }

    @Override
    public final Integer getIndex()
        throws BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Fetches the index in one blocking call.
        return async.finishGetIndex(async.beginGetIndex());
    }

    @Override
    public final void setIndex(final Integer clientIdField)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Sends the index request and waits for the reply.
        async.finishSetIndex(async.beginSetIndex(clientIdField));
    }

    @Override
    public final void pollEvent(final Integer clientIdField)
    {
        // Blocking poll with no declared checked exceptions.
        async.finishPollEvent(async.beginPollEvent(clientIdField));
    }

    @Override
    public final void resetEvent(final Integer clientIdField)
    {
        // Blocking event reset with no declared checked exceptions.
        async.finishResetEvent(async.beginResetEvent(clientIdField));
    }

    @Override
    public final void notifyEvent(final Integer clientIdField)
    {
        // Blocking event notification with no declared checked exceptions.
        async.finishNotifyEvent(async.beginNotifyEvent(clientIdField));
    }

    @Override
    public final void enableEvents(final Integer idArg)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Enables events for the given id and waits for confirmation.
        async.finishEnableEvents(async.beginEnableEvents(idArg));
    }

    @Override
    public final void disableEvents(final Integer idArg)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Disables events for the given id and waits for confirmation.
        async.finishDisableEvents(async.beginDisableEvents(idArg));
    }

    @Override
    public final void startAudio(final Integer idArg)
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // Starts audio and waits; only the two audio exception types are declared.
        async.finishStartAudio(async.beginStartAudio(idArg));
    }

    @Override
    public final String getName(final Integer idArg)
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // Returns the String name the peer sends back.
        return async.finishGetName(async.beginGetName(idArg));
    }

    @Override
    public final void pauseAudio(final Integer idArg)
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // Pauses audio and waits for the reply.
        async.finishPauseAudio(async.beginPauseAudio(idArg));
    }

    @Override
    public final void resumeAudio(final Integer idArg)
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // Resumes audio and waits for the reply.
        async.finishResumeAudio(async.beginResumeAudio(idArg));
    }

    @Override
    public final void stopAudio(final Integer idArg)
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // Stops audio and waits for the reply.
        async.finishStopAudio(async.beginStopAudio(idArg));
    }

    @Override
    public final void releaseAudio(final Integer idArg)
        throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException
    {
        // Releases audio and waits for the reply.
        async.finishReleaseAudio(async.beginReleaseAudio(idArg));
    }

    @Override
    public final void toggleState(final Integer idArg)
        throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException
    {
        // Blocks for one round trip and can throw the three checked types that its finish call
        // declares.
        async.finishDisposeHandle(async.beginDisposeHandle(idArg));
    }
}
