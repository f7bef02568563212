/*
 * Stand-in for the VCOM server (an outside product that cannot be had here): a small relay that
 * holds the distributions queued at named expediters and carries conversations between the
 * processes of this machine that reach it over TCP. Run it with
 * "java com.vcom.client.VcomRelay PORT" (it listens on the loopback address only), or start it
 * in a process with start(port) (0 takes a free port).
 */
package com.vcom.client;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class VcomRelay implements Runnable {

    private static final long POLL_MILLIS = 100;

    private final ServerSocket serverSocket;
    private final Object lock = new Object();
    private final Map<String, Expediter> expediters = new HashMap<String, Expediter>();
    private final Map<String, List<Conversation>> waitingPartners = new HashMap<String, List<Conversation>>();
    private final Map<String, Conversation> conversations = new HashMap<String, Conversation>();
    private long nextId;
    private volatile boolean stopped;

    private static final class Distribution {
        String id;
        String senderTag;
        long expiresAt;
        List<byte[]> records = new ArrayList<byte[]>();
    }

    private static final class Expediter {
        LinkedList<Distribution> ready = new LinkedList<Distribution>();
        Map<String, Distribution> reserved = new HashMap<String, Distribution>();
        List<Distribution> held = new ArrayList<Distribution>();
    }

    private static final class Conversation {
        String id;
        LinkedList<byte[]> toA = new LinkedList<byte[]>();
        LinkedList<byte[]> toB = new LinkedList<byte[]>();
        boolean releasedA;
        boolean releasedB;
    }

    private VcomRelay(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public static VcomRelay start(int port) throws IOException {
        VcomRelay relay = new VcomRelay(port);
        Thread thread = new Thread(relay, "VCOM relay " + relay.getPort());
        thread.setDaemon(true);
        thread.start();
        return relay;
    }

    public static void main(String[] args) throws IOException {
        new VcomRelay(Integer.parseInt(args[0])).run();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        stopped = true;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
            // stopping anyway
        }
    }

    public void run() {
        while (!stopped) {
            try {
                final Socket socket = serverSocket.accept();
                Thread handler = new Thread(new Runnable() {
                    public void run() {
                        handle(socket);
                    }
                }, "VCOM relay call");
                handler.setDaemon(true);
                handler.start();
            } catch (IOException e) {
                if (!stopped) {
                    System.err.println("VCOM relay: " + e);
                }
            }
        }
    }

    private void handle(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            String command = in.readUTF();
            if ("PING".equals(command)) {
                out.writeInt(VcomConstants.RC_OK);
            } else if ("DSCONS".equals(command)) {
                out.writeInt(VcomConstants.RC_OK);
                out.writeUTF(newId());
            } else if ("DSPUT".equals(command)) {
                put(in, out);
            } else if ("DSCONR".equals(command)) {
                reserve(socket, in, out);
            } else if ("DSRLSE".equals(command)) {
                release(in, out);
            } else if ("CSCONS".equals(command) || "CSCONR".equals(command)) {
                connect(socket, "CSCONS".equals(command), in.readUTF(), in.readInt(), out);
            } else if ("CSSEND".equals(command)) {
                String id = in.readUTF();
                boolean sideA = "A".equals(in.readUTF());
                byte[] message = VcomServer.readBytes(in);
                synchronized (lock) {
                    Conversation conversation = conversations.get(id);
                    if (conversation == null) {
                        out.writeInt(VcomConstants.RC_UNKNOWN_DISTRIBUTION);
                    } else if (sideA ? conversation.releasedB : conversation.releasedA) {
                        out.writeInt(VcomConstants.RC_CONVERSATION_RELEASED);
                    } else {
                        (sideA ? conversation.toB : conversation.toA).add(message);
                        lock.notifyAll();
                        out.writeInt(VcomConstants.RC_OK);
                    }
                }
            } else if ("CSRECV".equals(command)) {
                receive(socket, in, out);
            } else if ("CSRLSE".equals(command)) {
                String id = in.readUTF();
                boolean sideA = "A".equals(in.readUTF());
                synchronized (lock) {
                    Conversation conversation = conversations.get(id);
                    if (conversation == null) {
                        out.writeInt(VcomConstants.RC_UNKNOWN_DISTRIBUTION);
                    } else {
                        if (sideA) {
                            conversation.releasedA = true;
                        } else {
                            conversation.releasedB = true;
                        }
                        if (conversation.releasedA && conversation.releasedB) {
                            conversations.remove(id);
                        }
                        lock.notifyAll();
                        out.writeInt(VcomConstants.RC_OK);
                    }
                }
            } else {
                out.writeInt(VcomConstants.RC_PROTOCOL_ERROR);
            }
        } catch (IOException e) {
            // the caller went away
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
                // done
            }
        }
    }

    private String newId() {
        synchronized (lock) {
            return Long.toString(++nextId);
        }
    }

    private Expediter expediter(String name) {
        Expediter expediter = expediters.get(name);
        if (expediter == null) {
            expediter = new Expediter();
            expediters.put(name, expediter);
        }
        return expediter;
    }

    private void put(DataInputStream in, DataOutputStream out) throws IOException {
        String expediterName = in.readUTF();
        Distribution distribution = new Distribution();
        distribution.id = in.readUTF();
        distribution.senderTag = in.readUTF();
        int expire = in.readInt();
        distribution.expiresAt = expire > 0 ? System.currentTimeMillis() + expire * 1000L : Long.MAX_VALUE;
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            distribution.records.add(VcomServer.readBytes(in));
        }
        synchronized (lock) {
            expediter(expediterName).ready.add(distribution);
            lock.notifyAll();
        }
        out.writeInt(VcomConstants.RC_OK);
    }

    /** Whether the caller waiting on this socket has gone (closed its end). */
    private static boolean gone(Socket socket, DataInputStream in) {
        try {
            socket.setSoTimeout(1);
            return in.read() == -1;
        } catch (SocketTimeoutException stillThere) {
            return false;
        } catch (IOException e) {
            return true;
        }
    }

    private void reserve(Socket socket, DataInputStream in, DataOutputStream out) throws IOException {
        String expediterName = in.readUTF();
        int timeout = in.readInt();
        long deadline = timeout < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + timeout * 1000L;
        Distribution distribution = null;
        while (distribution == null) {
            synchronized (lock) {
                Expediter expediter = expediter(expediterName);
                while (!expediter.ready.isEmpty() && distribution == null) {
                    Distribution next = expediter.ready.removeFirst();
                    if (next.expiresAt > System.currentTimeMillis()) {
                        distribution = next;
                        expediter.reserved.put(next.id, next);
                    }
                }
                if (distribution == null) {
                    if (System.currentTimeMillis() >= deadline) {
                        out.writeInt(timeout == 0 ? VcomConstants.RC_NO_DISTRIBUTION : VcomConstants.RC_TIMEOUT);
                        return;
                    }
                    try {
                        lock.wait(POLL_MILLIS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
            if (distribution == null && gone(socket, in)) {
                return;
            }
        }
        boolean delivered = false;
        try {
            socket.setSoTimeout(0);
            out.writeInt(VcomConstants.RC_OK);
            out.writeUTF(distribution.id);
            out.writeUTF(distribution.senderTag);
            out.writeInt(distribution.records.size());
            for (byte[] record : distribution.records) {
                VcomServer.writeBytes(out, record);
            }
            socket.setSoTimeout(10000);
            delivered = in.readBoolean();
        } finally {
            if (!delivered) {
                synchronized (lock) {
                    Expediter expediter = expediter(expediterName);
                    expediter.reserved.remove(distribution.id);
                    expediter.ready.addFirst(distribution);
                    lock.notifyAll();
                }
            }
        }
    }

    private void release(DataInputStream in, DataOutputStream out) throws IOException {
        String expediterName = in.readUTF();
        String id = in.readUTF();
        int rValue = in.readInt();
        synchronized (lock) {
            Expediter expediter = expediter(expediterName);
            Distribution distribution = expediter.reserved.remove(id);
            if (distribution == null) {
                out.writeInt(VcomConstants.RC_UNKNOWN_DISTRIBUTION);
                return;
            }
            if (rValue == -1) {
                expediter.ready.addFirst(distribution);
                lock.notifyAll();
            } else if (rValue == -2) {
                expediter.held.add(distribution);
            }
        }
        out.writeInt(VcomConstants.RC_OK);
    }

    /**
     * CSCONS opens the conversation at once and queues it at the partner name, so the client can
     * send before the partner takes it; CSCONR takes the oldest conversation queued at its name,
     * waiting timeout seconds (-1: until one comes).
     */
    private void connect(Socket socket, boolean client, String name, int timeout, DataOutputStream out)
        throws IOException
    {
        long deadline = timeout < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + timeout * 1000L;
        DataInputStream in = new DataInputStream(socket.getInputStream());
        while (true) {
            synchronized (lock) {
                List<Conversation> pending = waitingPartners.get(name);
                if (pending == null) {
                    pending = new ArrayList<Conversation>();
                    waitingPartners.put(name, pending);
                }
                if (client) {
                    Conversation conversation = new Conversation();
                    conversation.id = Long.toString(++nextId);
                    conversations.put(conversation.id, conversation);
                    pending.add(conversation);
                    lock.notifyAll();
                    out.writeInt(VcomConstants.RC_OK);
                    out.writeUTF(conversation.id);
                    return;
                }
                if (!pending.isEmpty()) {
                    Conversation conversation = pending.remove(0);
                    out.writeInt(VcomConstants.RC_OK);
                    out.writeUTF(conversation.id);
                    return;
                }
                if (System.currentTimeMillis() >= deadline) {
                    out.writeInt(VcomConstants.RC_TIMEOUT);
                    return;
                }
                try {
                    lock.wait(POLL_MILLIS);
                } catch (InterruptedException e) {
                    return;
                }
            }
            if (gone(socket, in)) {
                return;
            }
        }
    }

    private void receive(Socket socket, DataInputStream in, DataOutputStream out) throws IOException {
        String id = in.readUTF();
        boolean sideA = "A".equals(in.readUTF());
        int timeout = in.readInt();
        long deadline = timeout <= 0 ? Long.MAX_VALUE : System.currentTimeMillis() + timeout * 1000L;
        while (true) {
            synchronized (lock) {
                Conversation conversation = conversations.get(id);
                if (conversation == null) {
                    out.writeInt(VcomConstants.RC_UNKNOWN_DISTRIBUTION);
                    return;
                }
                LinkedList<byte[]> queue = sideA ? conversation.toA : conversation.toB;
                if (!queue.isEmpty()) {
                    out.writeInt(VcomConstants.RC_OK);
                    VcomServer.writeBytes(out, queue.removeFirst());
                    return;
                }
                if (sideA ? conversation.releasedB : conversation.releasedA) {
                    out.writeInt(VcomConstants.RC_CONVERSATION_RELEASED);
                    return;
                }
                if (System.currentTimeMillis() >= deadline) {
                    out.writeInt(VcomConstants.RC_TIMEOUT);
                    return;
                }
                try {
                    lock.wait(POLL_MILLIS);
                } catch (InterruptedException e) {
                    return;
                }
            }
            if (gone(socket, in)) {
                return;
            }
        }
    }
}
