package app.billing;

/**
 * One-off events of the purchases screen, sent through PurchasesViewModel.eventChannel and handled
 * by EffectHandler kind 11.
 */
public abstract class PurchasesEvent {
}
