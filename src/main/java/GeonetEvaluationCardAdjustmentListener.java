/*
 * Forwards every value change of an adjustable AWT control to the evaluation card's
 * evaluationAdjustment, together with a fixed id and the event itself.
 */
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Leitet den Genauigkeits-Schieber der Berechnungskarte an evaluationAdjustment weiter.
 */
public class GeonetEvaluationCardAdjustmentListener implements AdjustmentListener {

	GeonetEvaluationCard	card;
	int	id;

	GeonetEvaluationCardAdjustmentListener(GeonetEvaluationCard card, int id) {
		this.card = card;
		this.id = id;
	}

	public void adjustmentValueChanged(AdjustmentEvent e) {
		card.evaluationAdjustment(id, e);
	}
}
