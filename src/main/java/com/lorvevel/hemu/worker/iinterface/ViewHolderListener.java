/*
 * Empty interface with no methods, so implementing it adds no obligations.
 */
package com.lorvevel.hemu.worker.iinterface;

public interface ViewHolderListener {

}
