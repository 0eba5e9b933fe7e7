/*
 * Declares no fields or methods; an instance carries only its type.
 */
package com.seldato.fengvoicepro.Domain;

public class AppBean {
}
