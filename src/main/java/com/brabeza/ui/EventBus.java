package com.brabeza.ui;

import java.util.Iterator;
import java.util.Vector;

public class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    private Vector<BusListener> listeners = new Vector<BusListener>();

    private EventBus(){
    }

    public static EventBus getInstance(){
        return INSTANCE;
    }

    public void addListener(BusListener listener){
        listeners.addElement(listener);
    }

    public void removeListener(BusListener listener){
        listeners.removeElement(listener);
    }

    public void fireEvent(com.brabeza.AppEvent event){
        boolean skip = Canvas.flag;
        Iterator<BusListener> it = new Vector<BusListener>(listeners).iterator();
        while(it.hasNext()){
            it.next().onEvent(event);
            if(skip) break;
        }
    }
}
