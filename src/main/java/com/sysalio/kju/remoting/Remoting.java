package com.sysalio.kju.remoting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import com.sysalio.connected.car.util.Logger;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Calls between apps over Android broadcasts. One instance per channel name: a sender turns each
 * call of its interface into a broadcast, a receiver registered for the same interface and
 * channel (in this or another app holding the remoting permission) calls the same method on its target.
 */
public class Remoting {

    private static final Logger logger = Logger.getLogger("kju.remoting");
    private static final String ACTION_PREFIX = "com.sysalio.kju.remoting.";
    private static final String EXTRA_METHOD = "kju.method";
    private static final String EXTRA_ARG = "kju.arg";
    /** Held by the project's apps (their manifests): only they send calls and receive them. */
    private static final String PERMISSION_REMOTING = "com.sysalio.connected.permission.REMOTING";

    private static final Map<String, Remoting> instances = new HashMap<String, Remoting>();
    private static Remoting current;

    private final Context context;
    private final String name;
    private final Handler handler;
    private final Map<Class<?>, Sender> senders = new HashMap<Class<?>, Sender>();
    private final Map<String, Receiver> receivers = new HashMap<String, Receiver>();
    private boolean started;

    private Remoting(Context context, String name, Handler handler) {
        this.context = context;
        this.name = name;
        this.handler = handler;
    }

    /**
     * Creates the instance of a channel name; calls are received on the handler's thread (the
     * main thread when null).
     */
    public static synchronized Remoting create(Context context, String name, Handler handler) {
        Remoting remoting = instances.get(name);
        if (remoting == null) {
            remoting = new Remoting(context, name, handler);
            instances.put(name, remoting);
        }
        return remoting;
    }

    public static synchronized Remoting getInstance(String name) {
        return instances.get(name);
    }

    public static synchronized void setCurrent(String name) {
        current = instances.get(name);
    }

    public static synchronized Remoting getCurrent() {
        return current;
    }

    static String getAction(Class<?> iface, String channel) {
        return ACTION_PREFIX + channel + "." + iface.getSimpleName();
    }

    /**
     * Registers a receiver of the given class that calls {@code target} for the calls of
     * {@code iface} sent on {@code channel}, in place of an earlier one; it listens from
     * {@link #start()} on.
     */
    public synchronized void registerReceiver(Class<?> iface, Class<? extends Receiver> receiverClass,
            Class<?> targetType, Object target, String channel) {
        try {
            Receiver receiver = receiverClass.newInstance();
            receiver.iface = iface;
            receiver.target = targetType.cast(target);
            receiver.action = getAction(iface, channel);
            Receiver old = receivers.put(receiver.action, receiver);
            if (started) {
                if (old != null) {
                    context.unregisterReceiver(old);
                }
                register(receiver);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create receiver " + receiverClass, e);
        }
    }

    /** Registers a sender of the given class for the calls of {@code iface} on {@code channel}. */
    public synchronized void registerSender(Class<?> iface, Class<? extends Sender> senderClass, String channel) {
        try {
            Sender sender = senderClass.newInstance();
            sender.context = context;
            sender.action = getAction(iface, channel);
            senders.put(iface, sender);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create sender " + senderClass, e);
        }
    }

    public synchronized Object getSender(Class<?> iface) {
        return senders.get(iface);
    }

    public synchronized void start() {
        if (!started) {
            started = true;
            for (Receiver receiver : receivers.values()) {
                register(receiver);
            }
        }
    }

    public synchronized void stop() {
        if (started) {
            started = false;
            for (Receiver receiver : receivers.values()) {
                context.unregisterReceiver(receiver);
            }
        }
    }

    private void register(Receiver receiver) {
        IntentFilter filter = new IntentFilter(receiver.action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, PERMISSION_REMOTING, handler,
                    Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter, PERMISSION_REMOTING, handler);
        }
        logger.debug("%s: receiving %s", name, receiver.action);
    }

    /** Base of the senders: each call of the interface is one broadcast. */
    public abstract static class Sender {
        Context context;
        String action;

        protected void send(String method, Object... args) {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_METHOD, method);
            for (int i = 0; i < args.length; i++) {
                intent.putExtra(EXTRA_ARG + i, (Serializable) args[i]);
            }
            context.sendBroadcast(intent, PERMISSION_REMOTING);
        }
    }

    /** Base of the receivers: calls the interface method named in the broadcast on the target. */
    public abstract static class Receiver extends BroadcastReceiver {
        Class<?> iface;
        Object target;
        String action;

        @Override
        public void onReceive(Context context, Intent intent) {
            String method = intent.getStringExtra(EXTRA_METHOD);
            List<Object> args = new ArrayList<Object>();
            while (intent.hasExtra(EXTRA_ARG + args.size())) {
                args.add(intent.getSerializableExtra(EXTRA_ARG + args.size()));
            }
            Method m = findMethod(method, args);
            if (m == null) {
                logger.warn("%s: no method %s%s", action, method, args);
                return;
            }
            try {
                m.invoke(target, args.toArray());
            } catch (Exception e) {
                logger.error(e, "%s: call of %s failed", action, method);
            }
        }

        private Method findMethod(String method, List<Object> args) {
            for (Method m : iface.getMethods()) {
                Class<?>[] types = m.getParameterTypes();
                if (m.getName().equals(method) && types.length == args.size()) {
                    boolean match = true;
                    for (int i = 0; i < types.length && match; i++) {
                        Object arg = args.get(i);
                        match = arg == null ? !types[i].isPrimitive() : box(types[i]).isInstance(arg);
                    }
                    if (match) {
                        return m;
                    }
                }
            }
            return null;
        }

        private static Class<?> box(Class<?> type) {
            if (type == int.class) {
                return Integer.class;
            } else if (type == boolean.class) {
                return Boolean.class;
            } else if (type == double.class) {
                return Double.class;
            } else if (type == long.class) {
                return Long.class;
            }
            return type;
        }
    }
}
