/*
 * Keeps the two fields of ConversionDialogFragment in proportion: an edit in one field rewrites
 * the other through the ratio firstValue / secondValue. Each field has its own watcher, told apart
 * by fieldIndex. The fragment's two ignore flags stop the rewritten field's watcher from
 * converting the value back, and each flag is cleared once its field's edit completes.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import views.InputPairBinding;

public final class DialogTextWatcher implements TextWatcher {
    /**
     * 0 handles the first field; any other value handles the second.
     */
    public final int fieldIndex;
    public final ConversionDialogFragment dialog;
    public final InputPairBinding binding;

    public DialogTextWatcher(ConversionDialogFragment conversionDialogFragment, InputPairBinding inputPairBinding, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.dialog = conversionDialogFragment;
        this.binding = inputPairBinding;
    }

    private final void notifyBeforeChange(int start, int before, int count, CharSequence text) {
    }

    private final void notifyAfterChange(int start, int before, int count, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // This runs after the field's own change completes, so the flag set in onTextChanged stays
        // raised while the other field's watcher runs synchronously inside setText.
        switch (this.fieldIndex) {
            case 0:
                this.dialog.ignoreFirstChange = false;
                return;
            default:
                this.dialog.ignoreSecondChange = false;
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch (this.fieldIndex) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        int index = this.fieldIndex;
        ConversionDialogFragment conversionDialogFragment = this.dialog;
        switch (index) {
            case 0:
                // A raised ignoreSecondChange means this text came from the second watcher's
                // setText, so converting it back is skipped.
                if (conversionDialogFragment.ignoreSecondChange) {
                    return;
                }
                // When a field is emptied, the other field keeps its current value.
                if (this.binding.firstInput.getText().toString().length() == 0) {
                    return;
                }
                // The flag is set before setText because the second watcher is called from inside
                // that setText and must see it.
                conversionDialogFragment.ignoreFirstChange = true;
                Integer first = conversionDialogFragment.firstValue;
                if (first != null) {
                    double firstAmount = first.intValue();
                    Integer second = conversionDialogFragment.secondValue;
                    if (second != null) {
                        // With firstValue 2 and secondValue 5 the ratio is 0.4, so 10 in the first
                        // field becomes 25 in the second, and 25 in the second becomes 10 in the
                        // first. Non-numeric text makes parseDouble throw NumberFormatException.
                        double ratio = firstAmount / second.intValue();
                        this.binding.secondInput.setText(String.valueOf((int) Math.round(Double.parseDouble(this.binding.firstInput.getText().toString()) / ratio)));
                        return;
                    }
                    return;
                }
                return;
            default:
                // Mirror of the first case with the fields and flags swapped.
                if (conversionDialogFragment.ignoreFirstChange) {
                    return;
                }
                if (this.binding.secondInput.getText().toString().length() == 0) {
                    return;
                }
                conversionDialogFragment.ignoreSecondChange = true;
                Integer firstNumber = conversionDialogFragment.firstValue;
                if (firstNumber != null) {
                    double firstNumberAmount = firstNumber.intValue();
                    Integer secondNumber = conversionDialogFragment.secondValue;
                    if (secondNumber != null) {
                        double conversionRatio = firstNumberAmount / secondNumber.intValue();
                        // Multiplying by the same ratio undoes the division of the first case,
                        // apart from rounding.
                        this.binding.firstInput.setText(String.valueOf((int) Math.round(Double.parseDouble(this.binding.secondInput.getText().toString()) * conversionRatio)));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
