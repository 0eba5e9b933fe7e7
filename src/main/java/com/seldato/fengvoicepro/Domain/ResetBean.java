/*
 * Declares nothing, so an instance stands only for its class.
 */
package com.seldato.fengvoicepro.Domain;

public class ResetBean {
}
