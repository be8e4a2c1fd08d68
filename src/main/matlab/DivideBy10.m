function y = DivideBy10(x)
% Divides x by 10. A char input (a command-line argument) is read as a number first.
if ischar(x)
    x = str2double(x);
end
y = x / 10;
