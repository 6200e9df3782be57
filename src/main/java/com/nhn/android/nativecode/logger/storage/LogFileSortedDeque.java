/*
 * Keeps LogFile entries in a LinkedList sorted by File's natural path order. Every insertion path
 * ends in sort(): addFirst, addLast, push, offerFirst and offerLast directly, and add and addAll
 * through AbstractQueue's calls to offer. Removals and peeks delegate straight to the list, since
 * taking elements out never breaks the order.
 */
package com.nhn.android.nativecode.logger.storage;

import android.support.annotation.NonNull;

import java.util.AbstractQueue;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 항목을 추가할 때마다 다시 정렬하여 정렬된 상태를 유지하는 LogFile deque 입니다. 추가할 때마다 정렬하기 때문에 insert시 조금 느려질 수 있습니다.
 *
 */
class LogFileSortedDeque extends AbstractQueue<LogFile> implements Deque<LogFile> {

    private LinkedList<LogFile> mList;

    LogFileSortedDeque() {
        super();
        mList = new LinkedList<>();
    }

    LogFileSortedDeque(@NonNull Collection<? extends LogFile> files) {
        super();
        mList = new LinkedList<>(files);
        sort();
    }

    private void sort() {
        // Collections.sort is stable and keeps duplicates, so equal paths stay in insertion order.
        Collections.sort(mList);
    }

    @Override
    public void addFirst(LogFile e) {
        // The position hint is lost after sorting: with [b, c], addFirst(a) gives [a, b, c] but
        // addFirst(d) gives [b, c, d].
        mList.addFirst(e);
        sort();
    }

    @Override
    public void addLast(LogFile e) {
        mList.addLast(e);
        sort();
    }

    @NonNull
    @Override
    public Iterator<LogFile> descendingIterator() {
        return mList.descendingIterator();
    }

    @Override
    public LogFile getFirst() {
        return mList.getFirst();
    }

    @Override
    public LogFile getLast() {
        return mList.getLast();
    }

    @NonNull
    @Override
    public Iterator<LogFile> iterator() {
        return mList.iterator();
    }

    @Override
    public boolean offer(LogFile e) {
        boolean result = false;
        // LinkedList.offer always succeeds, so this returns true after sorting.
        if (mList.offer(e)) {
            sort();
            result = true;
        }

        return result;
    }

    @Override
    public boolean offerFirst(LogFile e) {
        addFirst(e);
        return true;
    }

    @Override
    public boolean offerLast(LogFile e) {
        addLast(e);
        return true;
    }

    @Override
    public LogFile peek() {
        return mList.peek();
    }

    @Override
    public LogFile peekFirst() {
        return mList.peekFirst();
    }

    @Override
    public LogFile peekLast() {
        return mList.peekLast();
    }

    @Override
    public LogFile poll() {
        return mList.poll();
    }

    @Override
    public LogFile pollFirst() {
        return mList.pollFirst();
    }

    @Override
    public LogFile pollLast() {
        return mList.pollLast();
    }

    @Override
    public LogFile pop() {
        // Throws NoSuchElementException when empty, while poll returns null.
        return removeFirst();
    }

    @Override
    public void push(LogFile e) {
        // Because insertion sorts, pop after push returns the smallest path, not the element just
        // pushed.
        addFirst(e);
    }

    @Override
    public LogFile removeFirst() {
        return mList.removeFirst();
    }

    @Override
    public boolean removeFirstOccurrence(Object o) {
        // Removal keeps the remaining order, so no sort is needed.
        return mList.removeFirstOccurrence(o);
    }

    @Override
    public LogFile removeLast() {
        return mList.removeLast();
    }

    @Override
    public boolean removeLastOccurrence(Object o) {
        return mList.removeLastOccurrence(o);
    }

    @Override
    public int size() {
        return mList.size();
    }

}
