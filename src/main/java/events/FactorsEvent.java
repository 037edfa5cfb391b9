package events;

/** Input events of the factors list screen (FactorsViewModel.onEvent). */
public abstract class FactorsEvent {
}
