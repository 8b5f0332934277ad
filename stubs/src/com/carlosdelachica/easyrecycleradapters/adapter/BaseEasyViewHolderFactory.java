/*
 * Stand-in for the easyrecycleradapters library (not served by any registry): binds item classes
 * to EasyViewHolder classes and builds a holder through its public (Context, ViewGroup)
 * constructor. The index of a bound item class is the adapter's view type.
 */
package com.carlosdelachica.easyrecycleradapters.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class BaseEasyViewHolderFactory {

    private final Context context;
    private final List<Class<?>> valueClasses = new ArrayList<>();
    private final List<Class<? extends EasyViewHolder>> holderClasses = new ArrayList<>();

    public BaseEasyViewHolderFactory(Context context) {
        this.context = context;
    }

    /** Binds valueClass to viewHolderClass; binding a class again replaces its holder class. */
    public void bind(Class valueClass, Class<? extends EasyViewHolder> viewHolderClass) {
        int index = valueClasses.indexOf(valueClass);
        if (index >= 0) {
            holderClasses.set(index, viewHolderClass);
        } else {
            valueClasses.add(valueClass);
            holderClasses.add(viewHolderClass);
        }
    }

    public EasyViewHolder create(Class valueClass, ViewGroup parent) {
        Class<? extends EasyViewHolder> holderClass = holderClasses.get(viewTypeOf(valueClass));
        try {
            return holderClass.getConstructor(Context.class, ViewGroup.class)
                    .newInstance(context, parent);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("Cannot create " + holderClass.getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName()
                    + " through its (Context, ViewGroup) constructor", e);
        }
    }

    /** View type of valueClass: its own binding first, else the first bound superclass. */
    int viewTypeOf(Class valueClass) {
        int index = valueClasses.indexOf(valueClass);
        if (index >= 0) {
            return index;
        }
        for (int i = 0; i < valueClasses.size(); i++) {
            if (valueClasses.get(i).isAssignableFrom(valueClass)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No view holder bound for "
                + (valueClass == null ? "null" : valueClass.getName()));
    }

    Class valueClassOf(int viewType) {
        return valueClasses.get(viewType);
    }
}
