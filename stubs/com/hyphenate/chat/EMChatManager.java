// Stand-in for the Hyphenate SDK (IM/push/conference service, not rebuilt): only the members this app calls.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Conversations kept in the process, per IM user. Text messages are stored in the conversation
 * with the other party; command messages are only handed to the listeners, as the real service
 * does. Listener calls are made on the main thread.
 */
public class EMChatManager {
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    /** IM user -> (conversation id -> conversation), in order of creation. */
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    /** IM user -> messages that arrived while that user was not logged in. */
    private final Map<String, List<EMMessage>> offline = new HashMap<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Conversations live in memory only, so there is nothing to load. */
    public void loadAllConversations() {
    }

    /** The logged-in user's conversations by id (empty when logged out). */
    public synchronized Map<String, EMConversation> getAllConversations() {
        String user = EMClient.getInstance().getCurrentUser();
        Map<String, EMConversation> own = user == null ? null : conversations.get(user);
        return own == null ? new LinkedHashMap<String, EMConversation>() : new LinkedHashMap<>(own);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null || id == null) {
            return null;
        }
        return conversation(user, id, createIfNotExists);
    }

    /** Unread received text messages over all of the logged-in user's conversations. */
    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Stores a text message in the conversation with its receiver and reports success through
     * the message's status callback (main thread). Fails when nobody is logged in.
     */
    public void sendMessage(final EMMessage message) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null || message.getTo() == null) {
            EMClient.postMain(new Runnable() {
                @Override
                public void run() {
                    if (message.getMessageStatusCallback() != null) {
                        message.getMessageStatusCallback().onError(201, "User is not logged in");
                    }
                }
            });
            return;
        }
        if (message.getFrom() == null) {
            message.setFrom(user);
        }
        message.setDirection(EMMessage.Direct.SEND);
        synchronized (this) {
            if (message.getType() == EMMessage.Type.TXT) {
                conversation(user, message.getTo(), true).add(message);
            }
        }
        EMClient.postMain(new Runnable() {
            @Override
            public void run() {
                if (message.getMessageStatusCallback() != null) {
                    message.getMessageStatusCallback().onSuccess();
                }
            }
        });
    }

    /**
     * Hands an incoming message to its receiver ({@link EMMessage#getTo()}, or the logged-in user
     * when unset). On the main thread: a text message is stored in the conversation with its
     * sender; if the receiver is logged in the listeners get it (onMessageReceived for text,
     * onCmdMessageReceived for cmd), otherwise it waits for that user's next login.
     */
    void deliver(final EMMessage message) {
        EMClient.postMain(new Runnable() {
            @Override
            public void run() {
                String current = EMClient.getInstance().getCurrentUser();
                String owner = message.getTo() != null ? message.getTo() : current;
                if (owner == null) {
                    return;
                }
                message.setTo(owner);
                message.setDirection(EMMessage.Direct.RECEIVE);
                synchronized (EMChatManager.this) {
                    if (message.getType() == EMMessage.Type.TXT) {
                        message.setUnread(true);
                        conversation(owner, message.getFrom(), true).add(message);
                    }
                    if (!owner.equals(current)) {
                        List<EMMessage> waiting = offline.get(owner);
                        if (waiting == null) {
                            waiting = new ArrayList<>();
                            offline.put(owner, waiting);
                        }
                        waiting.add(message);
                        return;
                    }
                }
                List<EMMessage> one = new ArrayList<>();
                one.add(message);
                notifyListeners(one);
            }
        });
    }

    /** Called on the main thread after a login: passes on what arrived while logged out. */
    void flushOffline(String user) {
        List<EMMessage> waiting;
        synchronized (this) {
            if (!user.equals(EMClient.getInstance().getCurrentUser())) {
                return;
            }
            waiting = offline.remove(user);
        }
        if (waiting != null) {
            notifyListeners(waiting);
        }
    }

    private void notifyListeners(List<EMMessage> messages) {
        List<EMMessage> texts = new ArrayList<>();
        List<EMMessage> cmds = new ArrayList<>();
        for (EMMessage message : messages) {
            (message.getType() == EMMessage.Type.CMD ? cmds : texts).add(message);
        }
        for (EMMessageListener listener : listeners) {
            if (!texts.isEmpty()) {
                listener.onMessageReceived(texts);
            }
            if (!cmds.isEmpty()) {
                listener.onCmdMessageReceived(cmds);
            }
        }
    }

    private EMConversation conversation(String user, String id, boolean create) {
        Map<String, EMConversation> own = conversations.get(user);
        if (own == null) {
            if (!create) {
                return null;
            }
            own = new LinkedHashMap<>();
            conversations.put(user, own);
        }
        EMConversation conversation = own.get(id);
        if (conversation == null && create) {
            conversation = new EMConversation(id);
            own.put(id, conversation);
        }
        return conversation;
    }
}
