/*
 * A one-method callback that receives a result of type T.
 */
package com.games.gp.sdks.inf;

public interface Action<T> {

    void onResult(T value);
}
