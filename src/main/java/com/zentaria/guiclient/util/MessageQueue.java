package com.zentaria.guiclient.util;

import java.util.LinkedList;

//        This is a message queue object.

public class MessageQueue {


    // Constants
	public static final String ITEM_PREFIX = "\n  - ";

    // Members
    private static LinkedList<String> messages = new LinkedList<String>();
    private static LinkedList<String> autoAnswers = new LinkedList<String>();
    private static LinkedList<String> history = new LinkedList<String>();

    //M-----------------------------------------------------------------------------
    //Adds a message to the message queue
    //message contains the string to add
    public static void addMessage(String message) {
        messages.addLast(message);
    }

    //M-----------------------------------------------------------------------------
    //Retrieves the top most item in the queue.
    //This is a destructive action.  The top most item is removed.
    //Returns "MISSING" if the queue is empty.
    public static String takeMessage() {
        String result = "MISSING";
        if (messages.size() != 0) {
            result = messages.getFirst();
            messages.removeFirst();
        }
        return  result;
    }

    //M-----------------------------------------------------------------------------
    //Returns the number of messages in the queue
    public static int messageCount() {
        return messages.size();
    }

    //M-----------------------------------------------------------------------------
    //Removes all messages in the queue.  It will return the number of messages cleared.
    public static int clearMessages() {
        int value = messages.size();
        messages.clear();
        return value;
    }

    //M-----------------------------------------------------------------------------
    //Adds an answer to the auto answer queue
    //answer contains the string to add
    public static void addAutoAnswer(String answer) {
        autoAnswers.addLast(answer);
    }
    
    public static String takeAutoAnswer() {
        String result = "MISSINGREQUESTAUTOANSWER";
        if (autoAnswers.size() != 0) {
            result = autoAnswers.getFirst();
            autoAnswers.removeFirst();
        }
        return  result;
    }
    
    public static int autoAnswerCount() {
        return autoAnswers.size();
    }
    
    public static int clearAutoAnswers() {
        int num = autoAnswers.size();
        autoAnswers.clear();
        return num;
    }
    
    //M-----------------------------------------------------------------------------
    //Adds a message to the history queue
    //msg is the string to add
    public static void pushHistory(String msg) {
        history.addLast(msg);
    }

    //M-----------------------------------------------------------------------------
    //Removes the last history message.
    public static void popHistory() {
        history.removeLast();
    }

    //M-----------------------------------------------------------------------------
    //Retrieves the top most item in the history queue.
    //This is a destructive action.  The top most item is removed.
    public static String takeHistory() {
        String result = "MISSING";
        if (history.size() != 0) {
            result = history.getFirst();
            history.removeFirst();
        }
        return  result;
    }
    
    //M-----------------------------------------------------------------------------
    //Returns the number of messages in the history queue
    public static int historySize() {
        return history.size();
    }
    

    //M-----------------------------------------------------------------------------
    //Removes all messages in the history list.  It will return the number of messages cleared.
    public static int clearHistory() {
        int value = history.size();
        history.clear();
        return value;
    }
    
}
