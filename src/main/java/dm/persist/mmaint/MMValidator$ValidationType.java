package dm.persist.mmaint;

/**
 * Keeps only a reference to its parent validator, fixed at construction.
 */
public class MMValidator$ValidationType {
		
	public MMValidator$ValidationType (MMValidator pParentValidator) {
		parentValidator = pParentValidator;
	}
	
	private final MMValidator parentValidator;
}
